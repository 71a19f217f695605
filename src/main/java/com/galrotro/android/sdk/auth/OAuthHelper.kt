/*
 * Builds the OAuth authorization-code sign-in URL, including a PKCE code challenge, by appending
 * query parameters to a sign-in page that can be reconfigured.
 */
package com.galrotro.android.sdk.auth

import android.net.Uri
import android.text.TextUtils

internal object OAuthHelper {

    /**
     * The sign-in page; GalroTroBuilder sets it from the host's settings.
     */
    var signInPage: Uri = Uri.parse("https://galrotro.com/oauth2")

    fun getOAuthUrl(
        clientId: String,
        redirectUri: String,
        scopes: List<String>,
        codeChallenge: String,
        codeChallengeMethod: String,
        instanceName: String?,
    ): String {
        // buildUpon keeps whatever path and query signInPage already has. Scopes are joined with
        // commas, so ["read", "write"] becomes "read,write", and appendQueryParameter then
        // percent-encodes each value.
        val uri = signInPage.buildUpon()
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("scope", TextUtils.join(",", scopes))
            .appendQueryParameter("code_challenge", codeChallenge)
            .appendQueryParameter("code_challenge_method", codeChallengeMethod)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("force_auth_confirmation", "true")

        // The slug parameter is added only when instanceName is non-null, and an empty string
        // still adds it with an empty value.
        if (instanceName != null) {
            uri.appendQueryParameter("create_crm_domain_slug", instanceName)
        }

        return uri.build().toString()
    }
}
