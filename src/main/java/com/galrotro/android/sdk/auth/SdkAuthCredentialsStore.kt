package com.galrotro.android.sdk.auth

import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken

/**
 * Keeps the signed-in user, the token and the PKCE code verifier across starts.
 */
interface SdkAuthCredentialsStore {
    fun setAuthCredentials(authUser: AuthUser?, accessToken: AccessToken?)
    fun getAuthCredentials(): Pair<AuthUser?, AccessToken?>
    fun setCodeVerifier(codeVerifier: String?)
    fun getCodeVerifier(): String?
}
