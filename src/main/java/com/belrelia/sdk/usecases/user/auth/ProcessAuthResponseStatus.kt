/*
 * Reads a sign-in response and routes it to one of three status handlers, chosen by its migration
 * status. Verification flags are merged from the nested validations block and the top-level
 * fields, with a default for any that are absent. Together with the caller's requirements, they
 * form a single AXSProcessAuthRequest. The chosen handler's result becomes this use case's result.
 */
package com.belrelia.sdk.usecases.user.auth

import com.belrelia.sdk.api.models.user.auth.AXSAuthRequirement
import com.belrelia.sdk.api.models.user.auth.AXSAuthResponse
import com.belrelia.sdk.api.models.user.auth.AXSMigrationStatus
import com.belrelia.sdk.api.models.user.auth.AXSProcessAuthRequest
import com.belrelia.sdk.api.models.user.auth.AXSSignInResponse
import com.belrelia.sdk.config.AXSSDKFeature
import com.belrelia.sdk.config.ClientConfigManager
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.auth.response.ProcessAuthFailedStatus
import com.belrelia.sdk.usecases.user.auth.response.ProcessAuthMigrationRequiredStatus
import com.belrelia.sdk.usecases.user.auth.response.ProcessAuthSuccessStatus

class ProcessAuthResponseStatus(
    private val parseToken: ParseAccessToken,
    private val clientConfigManager: ClientConfigManager,
    private val processAuthSuccessStatus: ProcessAuthSuccessStatus,
    private val processAuthMigrationRequiredStatus: ProcessAuthMigrationRequiredStatus,
    private val processAuthFailedStatus: ProcessAuthFailedStatus,
) : AsyncUseCase<ProcessAuthResponseStatus.Request, AXSAuthResponse>() {

    data class Request(
        val data: AXSSignInResponse,
        val requirements: Set<AXSAuthRequirement>,
        val verifyAccount: Boolean = true,
        val multiFactorAuthSupported: Boolean = true,
    )

    override suspend fun execute(request: Request): UseCase.Result<AXSAuthResponse> {
        /**
         * The !! assumes ParseAccessToken always returns data; a null result throws here.
         */
        val token = parseToken(ParseAccessToken.Request(request.data)).data!!.token
        val email = request.data.email
        val id = request.data.userId
        /**
         * Only the first listed phone number is used; it is null if validations or the list is
         * missing or empty.
         */
        val number = request.data.validations?.phoneNumbers?.firstOrNull()
        val emailsSent = request.data.emailsSent
        val mfaSupported = request.multiFactorAuthSupported
        val requirements = request.requirements
        /**
         * The nested value wins over the top-level one, for example
         * validations.emailVerified=false with top-level true gives false. If both are null, the
         * email counts as verified.
         */
        val emailVerified = request.data.validations?.emailVerified ?: request.data.emailVerified ?: true
        /**
         * Same fallback order as emailVerified, but a missing flag means the password is not
         * stale.
         */
        val stalePassword = request.data.validations?.stalePassword ?: request.data.stalePassword ?: false
        /**
         * There is no top-level fallback, so a missing validations block counts as a verified
         * device.
         */
        val deviceVerified = request.data.validations?.deviceVerified ?: true
        // The OTP flag only counts when OTP sign-in is enabled for the client
        val otpVerified = request.data.validations?.otpVerified
            ?.takeIf { clientConfigManager.isFeatureEnabled(AXSSDKFeature.OtpSignIn) } ?: true

        /**
         * Arguments are positional, and several adjacent flags are Booleans. Reordering them here
         * would swap values without a compile error.
         */
        val processAuthRequest = AXSProcessAuthRequest(
            token,
            email,
            id,
            number,
            emailsSent,
            mfaSupported,
            emailVerified,
            stalePassword,
            deviceVerified,
            otpVerified,
            requirements
        )

        /**
         * Three linked or flash-failure statuses are handled as success. The not-linked status
         * needs migration, and every other status is handled as a failure.
         */
        return when (request.data.migrationStatus) {
            AXSMigrationStatus.FS_ACCOUNT_LINKED,
            AXSMigrationStatus.MULTIPLE_FS_ACCOUNTS,
            AXSMigrationStatus.FLASH_LOGIN_FAILED ->  processAuthSuccessStatus(processAuthRequest)
            AXSMigrationStatus.FS_ACCOUNT_NOT_LINKED ->  processAuthMigrationRequiredStatus(processAuthRequest)
            else ->  processAuthFailedStatus(processAuthRequest)
        }
    }
}
