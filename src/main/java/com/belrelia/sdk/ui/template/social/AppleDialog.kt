/*
 * Runs Sign in with Apple as an OAuth dialog. It builds the authorize URL from
 * environment-specific social data and names the SDK's redirect URL as the one to watch. When that
 * redirect arrives, it reads the authorization code or error description into Data.
 */
package com.belrelia.sdk.ui.template.social

import android.net.Uri

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.ui.base.utils.ext.toJson
import com.belrelia.sdk.ui.data.SocialData

import kotlinx.coroutines.coroutineScope

internal class AppleDialog : OAuthDialog<AppleDialog.Data>() {

    /**
     * Lazy, so the context and environment are read on first use, not at construction.
     */
    private val data by lazy {
        SocialData.getApple(requireContext(), AXSSDK.config.environment)
    }

    override fun getInitialUrl(): String = Uri.Builder().apply {
        scheme("https")
        encodedAuthority("appleid.apple.com/auth/authorize")
        appendQueryParameter("response_type", "code id_token")
        appendQueryParameter("response_mode", "form_post")
        appendQueryParameter("client_id", data.clientId)
        appendQueryParameter("scope", "name email")
        appendQueryParameter("redirect_uri", data.appleRedirectUrl)
        // State is sent as JSON holding "apple" and the SDK redirect URL.
        appendQueryParameter("state", State(redirect = data.axsRedirectUrl).toJson())
    }.build().toString()

    override val redirectUrl: String get() = data.axsRedirectUrl

    override suspend fun proceedRedirectUrl(uri: Uri): Data = coroutineScope {
        val code = uri.getQueryParameter("code")

        // The error is read only when no code is present; if both are missing, token and error are
        // empty strings.
        val error: String? = if (code != null) {
            null
        } else {
            uri.getQueryParameter("error_description")
        }

        // The returned redirect URL is Apple's, not the one watched for.
        Data(token = code ?: "", redirectUrl = data.appleRedirectUrl, error = error.orEmpty())
    }

    data class Data(
        val token: String,
        val redirectUrl: String,
        val error: String
    )

    private data class State(
        val sti: String = "apple",
        val redirect: String
    )

}
