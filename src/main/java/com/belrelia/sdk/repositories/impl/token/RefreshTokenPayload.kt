/*
 * Holds the refresh-token grant fields serialized as the token request body.
 */
package com.belrelia.sdk.repositories.impl.token

import androidx.annotation.Keep

@Keep
internal data class RefreshTokenPayload(
    val grant_type: String,
    val client_id: String,
    val client_secret: String,
    val refresh_token: String
)
