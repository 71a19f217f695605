/*
 * Token answers from sign-in. AuthResponse wraps its token in AccessToken, while UserAuthResponse
 * keeps it as a plain string.
 */
package com.galrotro.api.model.response

import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.google.gson.annotations.SerializedName

/**
 * The OAuth token answer.
 */
data class AuthResponse(
    @SerializedName("access_token") val accessToken: AccessToken?,
    @SerializedName("user") val user: AuthUser? = null,
)

data class SingleUseTokenResponse(@SerializedName("token") val token: String)

data class UserAuthResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("user") val user: AuthUser? = null,
)

/**
 * Names the billing provider, null when the key is absent.
 */
data class BillingInfoResponse(@SerializedName("provider") val provider: String? = null)
