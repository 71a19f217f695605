/*
 * Gson maps the access_token and refresh_token JSON keys into this token pair.
 */
package com.belrelia.sdk.api.models.user.auth

import com.google.gson.annotations.SerializedName

data class Oauth(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)
