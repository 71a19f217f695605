/*
 * Turns an Oauth model into an AXSAccessToken and returns it synchronously as a use-case result,
 * with no validation or failure path.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.Oauth
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class ParseOAuth : SyncUseCase<ParseOAuth.Request, ParseOAuth.Response>() {

    data class Request(val oauth: Oauth)

    data class Response(val token: AXSAccessToken)

    override fun execute(request: Request): UseCase.Result<Response> {
        /**
         * The access token and refresh token are passed through unchanged.
         */
        val token = AXSAccessToken(
            request.oauth.accessToken,
            request.oauth.refreshToken
        )
        return UseCase.Result(Response(token))
    }
}
