/*
 * Sends a verification email through the auth repository using a temporary token, and reports
 * success with an empty Response when the call returns a body.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class SendVerificationEmail(private val authRepository: AuthRepository) : AsyncUseCase<SendVerificationEmail.Request, SendVerificationEmail.Response>() {

    data class Request(val token: AXSTempToken)
    class Response

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val call = authRepository.sendVerificationEmail(request.token)
        val response = call.executeAsync()
        val data = if (response.data != null) {
            Response()
        } else {
            null
        }
        // A call error, if there is one, is wrapped in UseCase.Error alongside the data.
        return UseCase.Result(data, response.error?.let { UseCase.Error(it) })
    }
}
