/*
 * Records a COVID agreement for a user, the same way the order variant does. The key is built from
 * the user, and the region comes from the user rather than from an order.
 */
package com.belrelia.sdk.usecases.user.covid.save

import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.user.covid.keys.user.BuildCovidAgreementKeyForUser

class SaveCovidAgreementForUser(
    private val buildCovidAgreementKeyForUser: BuildCovidAgreementKeyForUser,
    private val saveCovidAgreement: SaveCovidAgreement,
) : SyncUseCase<SaveCovidAgreementForUser.Request, SaveCovidAgreementForUser.Response>() {
    override fun execute(request: Request): Result<Response> {
        // If the user key builder returns no data, the double-bang throws NullPointerException
        // rather than returning an error Result.
        val keyResponse = buildCovidAgreementKeyForUser.invoke(
            BuildCovidAgreementKeyForUser.Request(
                user = request.user
            )
        ).data!!

        val saveCovidAgreementResult = saveCovidAgreement.invoke(
            SaveCovidAgreement.Request(
                key = keyResponse.key,
                region = request.user.region,
                timestamp = request.timestamp
            )
        )
        // A missing data or profile gives a null Response, while the error from SaveCovidAgreement
        // passes through as it is.
        val saveCovidAgreementResponse = saveCovidAgreementResult.data?.profile?.let {
            Response(profile = it)
        }

        return Result(data = saveCovidAgreementResponse, error = saveCovidAgreementResult.error)
    }

    data class Request(
        val user: AXSFlashUser,
        val timestamp: Long,
    )

    data class Response(val profile: AXSUserProfile)
}
