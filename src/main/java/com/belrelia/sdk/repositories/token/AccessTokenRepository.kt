package com.belrelia.sdk.repositories.token

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSAccessToken

/**
 * Token refresh fails with plain AXSApiError, not AXSAuthorizationApiError.
 */
interface AccessTokenRepository {
    /**
     * Get a new access token by hitting the API using a refresh token.
     * @param refreshToken refresh token
     */
    fun obtainNewAccessToken(refreshToken: String): AXSCall<AXSAccessToken, AXSApiError>
}
