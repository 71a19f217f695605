package com.galrotro.android.sdk.auth

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController

/**
 * The SDK's auth controller; it also keeps the PKCE code verifier of a sign-in in progress.
 */
interface SdkAuthController : AuthController, AuthLogoutController {
    fun setCodeVerifier(codeVerifier: String?)
    fun getCodeVerifier(): String?
}
