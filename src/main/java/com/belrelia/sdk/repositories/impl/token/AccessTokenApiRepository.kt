/*
 * Fulfils AccessTokenRepository by wrapping RefreshTokenApi's updateAccessToken request in an
 * AXSCall.
 */
package com.belrelia.sdk.repositories.impl.token

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.repositories.token.AccessTokenRepository

class AccessTokenApiRepository(private val api:RefreshTokenApi) : AccessTokenRepository {

        /**
         * The refresh token is passed through unchanged, and the call is built lazily inside the
         * lambda.
         */
        override fun obtainNewAccessToken(refreshToken: String): AXSCall<AXSAccessToken, AXSApiError> {
            return AXSCall { api.updateAccessToken(refreshToken) }
        }
}
