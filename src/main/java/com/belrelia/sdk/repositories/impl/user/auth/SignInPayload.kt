/*
 * Holds sign-in credentials plus client credentials, and is declared open so it can be subclassed.
 */
package com.belrelia.sdk.repositories.impl.user.auth

internal open class SignInPayload(
    val email: String,
    val password: String,
    val axsClientId: Int,
    val type: String,
    val client_id: String,
    val client_secret: String
)
