/*
 * Signs a user in with email and password, then reloads their profile with the returned access and
 * refresh tokens, succeeding only when that reload returns data.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.ReloadUserProfile

class ConfirmedPartnerSignIn(
        private val authRepository: AuthRepository,
        private val reloadUserProfile: ReloadUserProfile)
        : AsyncUseCase<ConfirmedPartnerSignIn.Request, ConfirmedPartnerSignIn.Response>() {

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val signInResult =
                authRepository.signIn(request.email, request.password).executeAsync()

        // Without sign-in data the repository error is wrapped and returned, so no profile reload
        // is attempted.
        val signInData = signInResult.data ?: return UseCase.Result(null, UseCase.Error(signInResult.error))

        val oauth = signInData.oauth
        val useCaseResult = reloadUserProfile(ReloadUserProfile.Request(
            AXSAccessToken(oauth.accessToken, oauth.refreshToken)
        ))
        // Response has no fields; a non-null one just marks that the reload returned data, and its
        // error passes through unchanged.
        val data = if (useCaseResult.data != null) Response() else null
        val error = useCaseResult.error

        return UseCase.Result(data, error)
    }

    data class Request(val email: String, val password: String)
    class Response
}
