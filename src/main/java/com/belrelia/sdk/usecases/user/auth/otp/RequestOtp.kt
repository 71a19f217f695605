/*
 * Asks the auth repository to send a one-time code and turns its reply into a use-case result
 * holding the resend count and MFA token, or the repository's error.
 */
package com.belrelia.sdk.usecases.user.auth.otp

import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSOtpMode
import com.belrelia.sdk.repositories.user.auth.AuthRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class RequestOtp(
    private val authRepository: AuthRepository
) : AsyncUseCase<RequestOtp.Request, RequestOtp.Response>() {

    data class Request(
        val phoneNumber: String,
        val mode: AXSOtpMode,
        val countryCode: Int,
        val phoneId: String?,
        val token: AXSAccessToken?,
        val loginHash: String?
    )

    data class Response(
        val resendsCount: Int,
        val mfaToken: String?
    )

    /**
     * The repository takes loginHash ahead of token, which is the reverse of their order in
     * Request.
     */
    override suspend fun execute(request: Request) = authRepository.requestOtp(
        request.phoneNumber,
        request.mode,
        request.countryCode,
        request.phoneId,
        request.loginHash,
        request.token
    ).executeAsync().let {
        /**
         * When the reply has no data, the Response slot is null and only the repository's error
         * fills the error slot.
         */
        UseCase.Result(
            it.data?.let { d ->
                Response(
                    d.resendsCount,
                    d.mfaToken
                )
            },
            it.error?.let { error -> UseCase.Error(error) }
        )
    }
}
