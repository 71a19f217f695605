package com.belrelia.sdk.usecases.user.auth.social

import com.belrelia.sdk.api.models.user.auth.AXSAuthResponse
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Use case to sign in with Apple.
 * 
 * This use case:
 * 1. Exchanges the authorization code with Apple
 * 2. Delegates to SignInWithSocial to process the response
 */
class SignInWithApple(
    private val authRepository: AuthRepository,
    private val signInWithSocial: SignInWithSocial
) : AsyncUseCase<SignInWithApple.Request, AXSAuthResponse>() {

    data class Request(
        val code: String,
        val redirectUrl: String
    )

    /**
     * Provider failures are not caught here and reach the caller. All response handling is shared
     * through SignInWithSocial.
     */
    override suspend fun execute(request: Request): UseCase.Result<AXSAuthResponse> {
        val socialResponse = authRepository.signInWithApple(
            code = request.code,
            redirectUrl = request.redirectUrl
        )
        /**
         * Returned unchanged, so Apple sign-in yields the same statuses and requirements as the
         * other social providers.
         */
        return signInWithSocial(SignInWithSocial.Request(socialResponse))
    }
}
