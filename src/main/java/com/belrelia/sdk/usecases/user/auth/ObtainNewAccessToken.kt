/*
 * Exchanges a refresh token for a new access token through the token repository and wraps the
 * outcome in a use-case result.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.repositories.token.AccessTokenRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class ObtainNewAccessToken(
    private val tokenRepository: AccessTokenRepository
) : AsyncUseCase<ObtainNewAccessToken.Request, ObtainNewAccessToken.Response>() {

    data class Request(
        val refreshToken: String
    )

    data class Response(
        val token: AXSAccessToken
    )

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val response = tokenRepository.obtainNewAccessToken(request.refreshToken).executeAsync()
        /**
         * Exactly one of data or error is set: the token when the repository returned one,
         * otherwise the repository's error and response code.
         */
        return UseCase.Result(
            data = response.data?.let { Response(token = it) },
            error = if (response.data == null) {
                UseCase.Error(response.error, response.responseCode)
            } else {
                null
            }
        )
    }
}
