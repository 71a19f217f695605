/*
 * Response body for an OTP request; Gson fills mfaToken from the mfa_request_token key.
 */
package com.belrelia.sdk.api.models.user.auth

import com.google.gson.annotations.SerializedName

data class AXSRequestOtpResponse(
    val success: Boolean,
    val numberOfRequests: Int,
    @SerializedName("mfa_request_token")
    val mfaToken: String?
)
