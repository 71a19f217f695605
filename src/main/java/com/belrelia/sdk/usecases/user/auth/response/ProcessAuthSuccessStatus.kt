/*
 * Turns a successful login into either Authenticated or HasPendingRequirements, depending on
 * whether AddMfaRequirements found any MFA step to take. The requirement set and
 * device-recognition flag from that evaluation go into the response together with the request's
 * identity fields and token.
 */
package com.belrelia.sdk.usecases.user.auth.response

import com.belrelia.sdk.api.models.user.auth.AXSAuthResponse
import com.belrelia.sdk.api.models.user.auth.AXSProcessAuthRequest
import com.belrelia.sdk.api.models.user.auth.AuthStatus
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Use case to process authentication success.
 * 
 * This use case processes a successful login response, adding MFA requirements if needed
 * and determining the appropriate authentication status.
 */
class ProcessAuthSuccessStatus(
    private val addMfaRequirements: AddMfaRequirements
) : AsyncUseCase<AXSProcessAuthRequest, AXSAuthResponse>() {

    override suspend fun execute(request: AXSProcessAuthRequest): UseCase.Result<AXSAuthResponse> {
        
        val mfaResult = addMfaRequirements(
            AddMfaRequirements.Request(data = request)
        ).data!!

        val requirements = mfaResult.requirements.toMutableSet()

        // Only the mfaStepsRequired flag decides the status, not the size of the set: a request
        // that already carried requirements but needs no MFA step (email verified, device
        // recognized, OTP verified, password not stale) still yields Authenticated with those
        // requirements attached.
        val status = if (mfaResult.mfaStepsRequired ) {
            AuthStatus.HasPendingRequirements
        } else {
            AuthStatus.Authenticated
        }

        val response = AXSAuthResponse(
            status = status,
            userId = request.userId,
            email = request.email,
            phoneNumber = request.phoneNumber,
            token = request.token,
            requirements = requirements,
            verifyEmailAttempts = request.verifyEmailAttempts,
            verifyEmailForDeviceRecognition = mfaResult.verifyEmailForDeviceRecognition
        )

        return UseCase.Result(response)
    }


}
