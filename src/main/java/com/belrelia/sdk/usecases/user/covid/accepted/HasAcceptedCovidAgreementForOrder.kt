/*
 * Checks COVID notice acceptance for one order by building the order's current and legacy
 * agreement keys with two key builders and passing both to HasAcceptedCovidAgreement, which looks
 * for them in the current user's profile. The order only shapes the keys, and acceptance itself is
 * read from the profile.
 */
package com.belrelia.sdk.usecases.user.covid.accepted

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.covid.keys.order.BuildCovidAgreementKeyForOrder
import com.belrelia.sdk.usecases.user.covid.keys.order.BuildCovidAgreementLegacyKeyForOrder

class HasAcceptedCovidAgreementForOrder(
    private val buildCovidAgreementKeyForOrder: BuildCovidAgreementKeyForOrder,
    private val buildCovidAgreementLegacyKeyForOrder: BuildCovidAgreementLegacyKeyForOrder,
    private val hasAcceptedCovidAgreement: HasAcceptedCovidAgreement
)
    : SyncUseCase<HasAcceptedCovidAgreementForOrder.Request, HasAcceptedCovidAgreementForOrder.Response>() {
    override fun execute(request: Request): Result<Response> {
        // Each !! throws NullPointerException if a builder returns no data, so a key that cannot
        // be built fails the call instead of reading as not accepted.
        val key = buildCovidAgreementKeyForOrder(BuildCovidAgreementKeyForOrder.Request(request.order)).data!!.key
        val legacyKey = buildCovidAgreementLegacyKeyForOrder(BuildCovidAgreementLegacyKeyForOrder.Request(request.order)).data!!.key
        val hasAccepted = hasAcceptedCovidAgreement(HasAcceptedCovidAgreement.Request(key, legacyKey)).data!!.isAccepted

        return Result(data = Response(isAccepted = hasAccepted))
    }

    data class Request(val order: AXSOrder)
    data class Response(val isAccepted: Boolean)
}
