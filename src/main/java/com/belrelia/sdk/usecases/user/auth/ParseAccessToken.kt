/*
 * Converts a sign-in response into a temporary token for the later auth steps. A non-blank OAuth
 * access token is parsed through ParseOAuth and wrapped as AccessToken; otherwise the response's
 * loginHash is wrapped as LoginHash.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSSignInResponse
import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class ParseAccessToken(
    private val parseOAuth: ParseOAuth
) : SyncUseCase<ParseAccessToken.Request, ParseAccessToken.Response>() {

    data class Request(
        val signInResponse: AXSSignInResponse
    )

    data class Response(
        val token: AXSTempToken
    )

    /**
     * Because isNotBlank is used, a whitespace-only access token is handled like an empty one and
     * takes the login-hash branch.
     */
    override fun execute(request: Request): UseCase.Result<Response> =
        UseCase.Result(
            Response(
                if (request.signInResponse.oauth.accessToken.isNotBlank()) {
                    AXSTempToken.AccessToken(
                        parseOAuth(ParseOAuth.Request(request.signInResponse.oauth)).data!!.token
                    )
                } else {
                    // This branch requires loginHash to be present whenever the access token is
                    // blank, since it is unwrapped with !!.
                    AXSTempToken.LoginHash(
                        request.signInResponse.loginHash!!
                    )
                }
            )
        )
}
