/*
 * Reports whether a refund deadline applies to an order, judged only by its region.
 */
package com.belrelia.sdk.usecases.user.tickets.refund

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class IsRefundDeadlineSupported : SyncUseCase<IsRefundDeadlineSupported.Request, IsRefundDeadlineSupported.Response>() {

    override fun execute(request: Request): UseCase.Result<Response> {
        val order = request.order
        // Only UK orders get false; every other region value, including null if the type allows
        // it, falls to true.
        val supportsDeadline = when (order.region) {
            AXSRegionData.UK -> false
            else -> true
        }

        return UseCase.Result(Response(supportsDeadline))
    }

    data class Request(val order: AXSOrder)
    data class Response(val isSupported: Boolean)
}
