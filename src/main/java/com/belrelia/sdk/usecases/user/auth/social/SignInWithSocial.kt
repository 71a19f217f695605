/*
 * Runs a social sign-in call built by the caller and hands any returned sign-in data to
 * ProcessAuthResponseStatus, adding a CorrectEmail requirement and turning off account
 * verification. If the call returns no data, processing is skipped and the call's error is
 * returned instead.
 */
package com.belrelia.sdk.usecases.user.auth.social

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.api.models.user.auth.AXSAuthResponse
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.api.models.user.auth.AXSSignInResponse
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.auth.ProcessAuthResponseStatus

private typealias Request = SignInWithSocial.Request

class SignInWithSocial(
    private val processAuthResponseStatus: ProcessAuthResponseStatus,
): AsyncUseCase<Request, AXSAuthResponse>() {
    override suspend fun execute(input: Request): UseCase.Result<AXSAuthResponse> {
        // Holds the extra requirements passed to the status processor. CorrectEmail is the only
        // one added.
        val additionalReq = mutableSetOf<AXSAuthRequirement>()

        // sign in
        val signInResponse = input.authCall.executeAsync()
        // With no data, the result carries only the call's error, and the status processor is
        // never invoked.
        signInResponse.data ?: return UseCase.Result(
            data = null,
            error = UseCase.Error(signInResponse.error)
        )

        // sign-in response
        additionalReq.add(AXSAuthRequirement.CorrectEmail)
        // The non-null assertion cannot fail because the null case returned above.
        val response = signInResponse.data!!

        // process the response
        val processRequest = ProcessAuthResponseStatus.Request(
            data = response,
            requirements = additionalReq,
            verifyAccount = false
        )
        return processAuthResponseStatus(processRequest)
    }

    /**
     * The caller builds the call, and this use case only executes it.
     */
    data class Request (
        val authCall: AXSCall<AXSSignInResponse, AXSSignInError>,
    )
}
