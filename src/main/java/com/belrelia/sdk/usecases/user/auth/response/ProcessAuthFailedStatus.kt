/*
 * Maps a failed authentication onto an Unauthorized response, copying the user's identity, token,
 * email-verification attempt count and existing requirements from the request without evaluating
 * or adding any MFA requirements.
 */
package com.belrelia.sdk.usecases.user.auth.response

import com.belrelia.sdk.api.models.user.auth.AXSAuthResponse
import com.belrelia.sdk.api.models.user.auth.AXSProcessAuthRequest
import com.belrelia.sdk.api.models.user.auth.AuthStatus
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Use case to process authentication response when authentication fails.
 * 
 * This use case creates an AXSAuthResponse with Unauthorized status.
 */
class ProcessAuthFailedStatus() : AsyncUseCase<AXSProcessAuthRequest, AXSAuthResponse>() {

    override suspend fun execute(request: AXSProcessAuthRequest): UseCase.Result<AXSAuthResponse> {
        
        // Requirements are copied into a new mutable set so the response does not share the
        // request's collection, and the device-recognition flag is fixed at false because no MFA
        // evaluation runs here.
        val response = AXSAuthResponse(
            status = AuthStatus.Unauthorized,
            userId = request.userId,
            email = request.email,
            phoneNumber = request.phoneNumber,
            token = request.token,
            requirements = request.requirements.toMutableSet(),
            verifyEmailAttempts = request.verifyEmailAttempts,
            verifyEmailForDeviceRecognition = false
        )
        
        return UseCase.Result(response)
    }

}
