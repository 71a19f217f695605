/*
 * OTP check reply: success flag, mfa_verification_success_token as otpToken, and optional OAuth.
 */
package com.belrelia.sdk.api.models.user.auth

import com.google.gson.annotations.SerializedName

data class AXSVerifyOtpResponse(
    val success: Boolean,
    @SerializedName("mfa_verification_success_token")
    val otpToken: String,
    val oauth: Oauth?
)
