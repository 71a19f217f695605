/*
 * Asks the auth repository to send a migration email to an address, authorised by a temporary
 * token, and turns the call's outcome into a use-case result.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class SendMigrateEmail(private val authRepository: AuthRepository) : AsyncUseCase<SendMigrateEmail.Request, SendMigrateEmail.Response>() {

    data class Request(val email: String, val token: AXSTempToken)
    class Response

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val call = authRepository.sendMigrateEmail(request.email, request.token)
        val response = call.executeAsync()
        // Response has no fields, so its presence only signals that the call returned a body.
        val data = if (response.data != null) {
            Response()
        } else {
            null
        }
        // The error is wrapped in UseCase.Error only when one is present.
        val errorData = response.error?.let {
            UseCase.Error(it)
        }
        return UseCase.Result(data, errorData)
    }
}
