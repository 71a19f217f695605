package com.belrelia.sdk.ui.content.auth

/**
 * Which form the auth screen opens first.
 */
enum class AuthMode {
    SignIn,
    SignUp
}
