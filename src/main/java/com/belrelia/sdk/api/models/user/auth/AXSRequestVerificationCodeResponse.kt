/*
 * Plain value holding a resend count and an optional token.
 */
package com.belrelia.sdk.api.models.user.auth

data class AXSRequestVerificationCodeResponse(
    val resendsCount: Int,
    val mfaToken: String?
)
