/*
 * Builds a HasPendingRequirements response for accounts that need migration by running
 * AddMfaRequirements on the request and then adding Migration to the resulting set, so the status
 * is pending even when no MFA step applies. The device-recognition flag is taken straight from the
 * MFA result.
 */
package com.belrelia.sdk.usecases.user.auth.response

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.api.models.user.auth.AXSAuthResponse
import com.belrelia.sdk.api.models.user.auth.AXSProcessAuthRequest
import com.belrelia.sdk.api.models.user.auth.AuthStatus
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Use case to process authentication response when migration is required.
 * 
 * This use case creates an AXSAuthResponse with HasPendingRequirements status
 * and adds a Migration requirement.
 */
class ProcessAuthMigrationRequiredStatus(
    private val addMfaRequirements: AddMfaRequirements
) : AsyncUseCase<AXSProcessAuthRequest, AXSAuthResponse>() {

    override suspend fun execute(request: AXSProcessAuthRequest): UseCase.Result<AXSAuthResponse> {

        // Reusing the MFA evaluation means VerifyEmail, UpdatePassword and Otp can appear
        // alongside Migration; the !! throws if the result holds no data.
        val mfaResult = addMfaRequirements(
            AddMfaRequirements.Request(data = request)
        ).data!!
        
        val requirements = mfaResult.requirements.toMutableSet()
        
        // Because this is a set, adding has no effect if the request's requirements already listed
        // Migration.
        requirements.add(AXSAuthRequirement.Migration)

        val response = AXSAuthResponse(
            status = AuthStatus.HasPendingRequirements,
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
