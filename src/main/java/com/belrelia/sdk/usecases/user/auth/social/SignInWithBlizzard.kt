package com.belrelia.sdk.usecases.user.auth.social

import com.belrelia.sdk.api.models.user.auth.AXSAuthResponse
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Use case to sign in with Blizzard.
 * 
 * This use case:
 * 1. Exchanges the Blizzard token with AXS
 * 2. Delegates to SignInWithSocial to process the response
 */
class SignInWithBlizzard(
    private val authRepository: AuthRepository,
    private val signInWithSocial: SignInWithSocial
) : AsyncUseCase<SignInWithBlizzard.Request, AXSAuthResponse>() {

    data class Request(
        val blizzardToken: String,
        val redirectUrl: String
    )

    /**
     * Provider failures are not caught here and reach the caller. All response handling is shared
     * through SignInWithSocial.
     */
    override suspend fun execute(request: Request): UseCase.Result<AXSAuthResponse> {
        val socialResponse = authRepository.signInWithBlizzard(
            blizzardAccessToken = request.blizzardToken,
            redirectUrl = request.redirectUrl
        )
        /**
         * Returned unchanged, so Blizzard sign-in yields the same statuses and requirements as the
         * other social providers.
         */
        return signInWithSocial(SignInWithSocial.Request(socialResponse))
    }
}
