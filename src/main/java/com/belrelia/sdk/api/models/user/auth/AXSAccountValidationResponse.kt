/*
 * Carries nullable account validation flags and the account's phone numbers, with Gson mapping the
 * data's keys to property names.
 */
package com.belrelia.sdk.api.models.user.auth

import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.google.gson.annotations.SerializedName

data class AXSAccountValidationResponse(
    @SerializedName("email_verified") val emailVerified: Boolean?,
    @SerializedName("device_verified") val deviceVerified: Boolean?,
    @SerializedName("stale_password") val stalePassword: Boolean?,
    @SerializedName("otp_verified") val otpVerified: Boolean?,
    @SerializedName("phoneNumbersForUser") val phoneNumbers: List<AXSAccountPhoneNumber>?
)
