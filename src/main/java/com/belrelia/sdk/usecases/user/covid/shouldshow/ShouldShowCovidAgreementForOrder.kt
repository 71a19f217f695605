/*
 * Decides whether to show the COVID agreement for an order. It checks whether the order's
 * agreement is already accepted and whether the order's region supports the prompt, then passes
 * both flags to ShouldShowCovidAgreement and copies its answer into this Response.
 */
package com.belrelia.sdk.usecases.user.covid.shouldshow

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.user.covid.accepted.HasAcceptedCovidAgreementForOrder
import com.belrelia.sdk.usecases.user.covid.support.IsCovidPromptSupportedForRegion

class ShouldShowCovidAgreementForOrder(
    private val hasAcceptedCovidAgreementForOrder: HasAcceptedCovidAgreementForOrder,
    private val isCovidPromptSupportedForRegion: IsCovidPromptSupportedForRegion,
    private val shouldShowCovidAgreement: ShouldShowCovidAgreement,
) : SyncUseCase<ShouldShowCovidAgreementForOrder.Request, ShouldShowCovidAgreementForOrder.Response>() {
    override fun execute(request: Request): Result<Response> {
        // Both lookups use double-bang, so a result without data throws NullPointerException
        // rather than returning an error.
        val alreadyAccepted: Boolean =
            hasAcceptedCovidAgreementForOrder.invoke(HasAcceptedCovidAgreementForOrder.Request(request.order)).data!!.isAccepted
        val isSupportedForRegion =
            isCovidPromptSupportedForRegion.invoke(
                IsCovidPromptSupportedForRegion.Request(
                    region = request.order.region
                )
            ).data!!.isSupported
        val response = shouldShowCovidAgreement.invoke(
            ShouldShowCovidAgreement.Request(
                alreadyAccepted = alreadyAccepted,
                supportedForRegion = isSupportedForRegion
            )
        )

        // Only the data of ShouldShowCovidAgreement is read, and any error it reports is not
        // forwarded.
        return Result(data = Response(shouldShowAgreement = response.data!!.shouldShowAgreement))
    }

    data class Request(val order: AXSOrder)

    data class Response(val shouldShowAgreement: Boolean)
}
