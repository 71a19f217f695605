/*
 * Decides whether an order can be refunded. Flash orders are judged ticket by ticket from each
 * ticket's own refund, while every other system reads the single refund on the order. In both
 * paths a refund qualifies only when its status is Available and it allows refunds.
 */
package com.belrelia.sdk.usecases.user.tickets.refund

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class IsRefundAvailable : SyncUseCase<IsRefundAvailable.Request, IsRefundAvailable.Response>() {

    override fun execute(request: Request): UseCase.Result<Response> {
        val order = request.order
        val isAvailable = when (order.system) {
            AXSOrder.System.Flash -> {
                // True as soon as one available ticket qualifies. A ticket with no refund gives
                // null == true, which is false.
                order.tickets.any { ticket ->
                    ticket.status.isAvailable && ticket.refund?.let { refund ->
                        doesRefundSupportsRefund(refund)
                    } == true
                }
            }
            else -> {
                // An order without a refund gets false.
                order.refund?.let { refund ->
                    doesRefundSupportsRefund(refund)
                } ?: false
            }
        }
        return UseCase.Result(Response(isAvailable))
    }

    private fun doesRefundSupportsRefund(refund: AXSRefund): Boolean {
        return refund.status == AXSRefund.Status.Available && refund.allowRefund
    }

    data class Request(val order: AXSOrder)
    data class Response(val isAvailable: Boolean)
}
