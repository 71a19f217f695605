/*
 * Records a COVID agreement for an order. It builds the agreement key from the order, then passes
 * that key, the order's region and the caller's timestamp to SaveCovidAgreement. It wraps the
 * saved profile in its own Response.
 */
package com.belrelia.sdk.usecases.user.covid.save

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.user.covid.keys.order.BuildCovidAgreementKeyForOrder

class SaveCovidAgreementForOrder(
    private val buildCovidAgreementKeyForOrder: BuildCovidAgreementKeyForOrder,
    private val saveCovidAgreement: SaveCovidAgreement,
) : SyncUseCase<SaveCovidAgreementForOrder.Request, SaveCovidAgreementForOrder.Response>() {
    override fun execute(request: Request): Result<Response> {
        // The double-bang assumes the key builder returns data, so null data throws
        // NullPointerException instead of yielding an error Result.
        val keyResponse = buildCovidAgreementKeyForOrder.invoke(
            BuildCovidAgreementKeyForOrder.Request(
                order = request.order
            )
        ).data!!

        val saveCovidAgreementResult = saveCovidAgreement.invoke(
            SaveCovidAgreement.Request(
                key = keyResponse.key,
                region = request.order.region,
                timestamp = request.timestamp
            )
        )
        // Data stays null when the save returns no data or no profile, and the save's error is
        // forwarded unchanged.
        val saveCovidAgreementResponse = saveCovidAgreementResult.data?.profile?.let {
            Response(profile = it)
        }

        return Result(data = saveCovidAgreementResponse, error = saveCovidAgreementResult.error)
    }

    data class Request(
        val order: AXSOrder,
        val timestamp: Long,
    )

    data class Response(val profile: AXSUserProfile)
}
