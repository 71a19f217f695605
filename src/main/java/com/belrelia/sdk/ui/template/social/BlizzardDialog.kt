/*
 * Signs in with Battle.net by building a login page URL whose ref parameter carries an OAuth
 * authorize request, and then turns the redirect that comes back into a Data result. getInitialUrl
 * wraps the URL from getRefUrl. When the web view reaches redirectUrl, OAuthDialog calls
 * proceedRedirectUrl. Both steps read the same lazily created state, so the value that is sent is
 * the value that is checked.
 */
package com.belrelia.sdk.ui.template.social

import android.net.Uri
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.ui.data.SocialData
import java.net.URLDecoder
import java.security.SecureRandom
import kotlinx.coroutines.coroutineScope

internal class BlizzardDialog : OAuthDialog<BlizzardDialog.Data>() {

    private val data by lazy {
        SocialData.getBlizzard(requireContext(), AXSSDK.config.environment)
    }

    /**
     * Holds 16 random bytes written as 32 lowercase hex characters. Because it is lazy, it is
     * created once for each dialog instance.
     */
    private val state by lazy {
        ByteArray(16).also { SecureRandom().nextBytes(it) }
            .joinToString("") { "%02x".format(it) }
    }

    private fun getRefUrl(clientId: String, redirectUrl: String): String {
        return Uri.Builder().scheme("https")
            .encodedAuthority("us.battle.net/oauth/authorize")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("scope", "account.full")
            .appendQueryParameter("state", state)
            .appendQueryParameter("redirect_uri", redirectUrl)
            .appendQueryParameter("app", "oauth").build().toString()
    }

    override fun getInitialUrl(): String {

        // The authorize URL is decoded once before it is appended, because appendQueryParameter
        // encodes it again. This leaves the ref value encoded a single time rather than twice.
        return Uri.Builder().scheme("https")
            .encodedAuthority("us.battle.net/login/en/")
            .appendQueryParameter(
                "ref",
                URLDecoder.decode(
                    getRefUrl(
                        data.clientId,
                        redirectUrl
                    ),
                    "UTF-8"
                )
            ).build().toString()
    }

    override val redirectUrl: String
        get() = data.redirectUrl

    /**
     * If the state does not match, the code is treated as absent. For example, a redirect with a
     * wrong state and an error_description of "denied" gives token "" and error "denied".
     */
    override suspend fun proceedRedirectUrl(uri: Uri): Data {
        return coroutineScope {

            // A code is only accepted when the state matches the one sent
            val code = if (uri.getQueryParameter("state") == state) {
                uri.getQueryParameter("code")
            } else {
                null
            }

            // The error description is only read when no code came back
            val error = code.let {
                if (it == null) uri.getQueryParameter("error_description") else null
            }

            Data(
                token = code.orEmpty(),
                redirectUrl = redirectUrl,
                error = error.orEmpty()
            )
        }
    }

    /**
     * Fields that are absent become empty strings rather than null.
     */
    data class Data(
        val token: String,
        val redirectUrl: String,
        val error: String
    )

}
