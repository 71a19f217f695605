/*
 * Verification-code reply carrying an optional cookie and optional OAuth data.
 */
package com.belrelia.sdk.api.models.user.auth

data class AXSVerificationCodeResponse(
    val cookie: String?,
    val oauth: Oauth?
)
