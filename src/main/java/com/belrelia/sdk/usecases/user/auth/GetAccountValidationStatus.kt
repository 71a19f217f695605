/*
 * Asks the auth repository for the verification status tied to a temporary token and condenses its
 * optional flags into four answers plus the first phone number. A failed call returns the
 * repository's error and response code with no data; otherwise flags absent from the reply count
 * as passed.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSTempToken
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetAccountValidationStatus(
    private val authRepository: AuthRepository
) : AsyncUseCase<GetAccountValidationStatus.Request, GetAccountValidationStatus.Response>() {

    data class Request(
        val token: AXSTempToken
    )

    data class Response(
        val accountVerificationPassed: Boolean,
        val otpPassed: Boolean,
        val allVerificationPassed: Boolean,
        val phoneNumber: AXSAccountPhoneNumber?
    )

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val response = authRepository.getEmailVerificationStatus(request.token).executeAsync()
        /**
         * When the call yields no data, the result holds only the error and response code, so
         * callers never receive a partial Response.
         */
        response.data ?: return UseCase.Result(
            data = null,
            error = UseCase.Error(response.error, response.responseCode)
        )

        val data = response.data!!

        // Flags missing from the response are treated as passed
        val accountVerificationPassed = data.emailVerified != false && data.deviceVerified != false

        /**
         * Full verification also requires a password not marked stale, e.g. email and device
         * verified but stalePassword true gives account true and all false.
         */
        val allVerificationPassed = accountVerificationPassed && data.stalePassword != true

        /**
         * Null when the list is absent or empty.
         */
        val phoneNumber = data.phoneNumbers?.firstOrNull()

        /**
         * Only an explicit false fails the OTP check.
         */
        val otpPassed = data.otpVerified ?: true

        return UseCase.Result(
            Response(
                accountVerificationPassed,
                otpPassed,
                allVerificationPassed,
                phoneNumber
            )
        )
    }
}
