/*
 * An enum with two values, Authorized and Unauthorized.
 */
package com.belrelia.sdk.ui.content.auth.base

enum class AuthorizationState {
    Authorized,
    Unauthorized
}
