package com.belrelia.sdk.usecases.user.auth.response

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.api.models.user.auth.AXSProcessAuthRequest
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Use case to add MFA (Multi-Factor Authentication) requirements to auth response.
 *
 * This use case adds VerifyEmail, UpdatePassword or Otp requirements based on the auth response data.
 * It returns a new set of requirements with the MFA requirements added, along with a flag indicating
 * if MFA steps are required and a flag indicating if email verification is needed only for device recognition.
 */
class AddMfaRequirements : SyncUseCase<AddMfaRequirements.Request, AddMfaRequirements.Response>() {

    data class Request(
        val data: AXSProcessAuthRequest
    )

    data class Response(
        val requirements: Set<AXSAuthRequirement>,
        val mfaStepsRequired: Boolean,
        val verifyEmailForDeviceRecognition: Boolean
    )

    override fun execute(request: Request): UseCase.Result<Response> {
        val data = request.data
        val originalRequirements = data.requirements
        /**
         * A fresh copy keeps the request's set unchanged, and as a set it cannot hold a
         * requirement twice if the original already had it.
         */
        val requirements = originalRequirements.toMutableSet()
        
        val verifyEmailForEmailReputation = 
            data.multiFactorAuthSupported &&
            !data.isEmailVerified

        val updatePassword =
            data.multiFactorAuthSupported &&
            data.isPasswordStale
        
        /**
         * Unlike the two checks above, this one ignores multiFactorAuthSupported, so an
         * unrecognized device always adds VerifyEmail.
         */
        val verifyEmailForDeviceRecognition =
            !data.isDeviceRecognized

        val requireOtp =
            !data.otpVerified
        
        if (verifyEmailForEmailReputation || verifyEmailForDeviceRecognition) {
            requirements.add(AXSAuthRequirement.VerifyEmail)
        }
        
        if (updatePassword) {
            requirements.add(AXSAuthRequirement.UpdatePassword)
        }
        
        if(requireOtp) {
            requirements.add(AXSAuthRequirement.Otp)
        }
        
        /**
         * The original requirements are not consulted, so requirements already pending in the
         * request alone leave this false.
         */
        val mfaStepsRequired = verifyEmailForEmailReputation ||
                               verifyEmailForDeviceRecognition ||
                               updatePassword ||
                               requireOtp

        /**
         * The flag is set only when the device alone caused VerifyEmail. Example: MFA supported,
         * email unverified, device unrecognized gives VerifyEmail but false here.
         */
        return UseCase.Result(
            Response(
                requirements = requirements,
                mfaStepsRequired = mfaStepsRequired,
                verifyEmailForDeviceRecognition = verifyEmailForDeviceRecognition && !verifyEmailForEmailReputation
            )
        )
    }
}
