/*
 * Requests a password-reset email for an address and maps the outcome, treating a body flagged as
 * an error as a failure even when the call succeeded.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class SendResetPasswordEmail(private val authRepository: AuthRepository) : AsyncUseCase<SendResetPasswordEmail.Request, SendResetPasswordEmail.Response>() {

    data class Request(val email: String)
    class Response

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val call = authRepository.resetPassword(request.email)
        val response = call.executeAsync()
        val responseData = response.data
        if (responseData != null) {
            // A successful call can still report a failure in its body
            if (responseData.error) {
                // The body's own error message becomes the result's error, and no data is
                // returned.
                return UseCase.Result(null, UseCase.Error(responseData.errorMsg))
            }
            // The body is known to be non-null here, so an empty Response marks success.
            return UseCase.Result(if (response.data != null) Response() else null)
        }
        // Without a body, any call error is wrapped, and with none the result holds neither data
        // nor error.
        return UseCase.Result(null, response.error?.let { UseCase.Error(it) })
    }
}
