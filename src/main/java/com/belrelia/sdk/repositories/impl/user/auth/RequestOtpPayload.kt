/*
 * Holds the fields of an OTP request, and SerializedName gives four of the five properties
 * snake_case JSON keys.
 */
package com.belrelia.sdk.repositories.impl.user.auth

import com.google.gson.annotations.SerializedName

internal data class RequestOtpPayload(
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("phone_number") val phone: String,
    @SerializedName("login_hash") val loginHash: String,
    val method: Int,
    @SerializedName("mfa_id") val mfaId: String
)
