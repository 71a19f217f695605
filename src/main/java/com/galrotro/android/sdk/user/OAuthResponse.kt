package com.galrotro.android.sdk.user

import android.content.Intent
import com.galrotro.domain.common.constraint.ProtectedString

/**
 * What the sign-in page sends back to the redirect uri: a code, or an error.
 */
data class OAuthResponse(
    val code: ProtectedString?,
    val error: String?,
    val errorDescription: String?,
) {
    companion object {
        fun from(intent: Intent): OAuthResponse? {
            val data = intent.data ?: return null
            val code = data.getQueryParameter("code")
            val error = data.getQueryParameter("error")
            if (code == null && error == null) return null
            return OAuthResponse(code?.let(::ProtectedString), error, data.getQueryParameter("error_description"))
        }
    }
}
