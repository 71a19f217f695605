/*
 * Decides whether an order can be donated rather than refunded. Flash orders are judged ticket by
 * ticket from each ticket's own refund, while every other system reads the single refund on the
 * order. In both paths a refund qualifies only when its status is Available and it allows
 * donation.
 */
package com.belrelia.sdk.usecases.user.tickets.refund

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class IsDonateAvailable : SyncUseCase<IsDonateAvailable.Request, IsDonateAvailable.Response>() {

    override fun execute(request: Request): UseCase.Result<Response> {
        val order = request.order
        val isAvailable = when (order.system) {
            AXSOrder.System.Flash -> {
                // True as soon as one available ticket qualifies. A ticket with no refund gives
                // null == true, which is false.
                order.tickets.any { ticket ->
                    ticket.status.isAvailable && ticket.refund?.let { refund ->
                        doesRefundSupportsDonate(refund)
                    } == true
                }
            }
            else -> {
                // An order without a refund gets false.
                order.refund?.let { refund ->
                    doesRefundSupportsDonate(refund)
                } ?: false
            }
        }
        return UseCase.Result(Response(isAvailable))
    }

    private fun doesRefundSupportsDonate(refund: AXSRefund): Boolean {
        return refund.status == AXSRefund.Status.Available && refund.allowDonate
    }

    data class Request(val order: AXSOrder)
    data class Response(val isAvailable: Boolean)
}
