/*
 * Holds the OTP verification fields, where the token may be null and two properties use snake_case
 * JSON keys.
 */
package com.belrelia.sdk.repositories.impl.user.auth

import com.google.gson.annotations.SerializedName

internal data class VerifyOtpPayload(
    @SerializedName("mfa_request_token") val token: String?,
    @SerializedName("login_hash") val loginHash: String,
    val type: Int,
    val code: String
)
