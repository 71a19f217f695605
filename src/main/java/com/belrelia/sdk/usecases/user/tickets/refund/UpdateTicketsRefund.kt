package com.belrelia.sdk.usecases.user.tickets.refund

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.usecases.base.SyncUseCase

/**
 * Sets the refund status on every ticket of a Flash order that carries a refund; other orders get
 * no result, like UpdateOrderRefund does for non-Veritix orders.
 */
class UpdateTicketsRefund : SyncUseCase<UpdateTicketsRefund.Request, UpdateTicketsRefund.Response>() {

    data class Request(val order: AXSOrder, val refundStatus: AXSRefund.Status)
    data class Response(val order: AXSOrder)

    override fun execute(request: Request): Result<Response> {
        if (request.order.system != AXSOrder.System.Flash) {
            return Result(null)
        }
        val tickets = request.order.tickets.map { ticket ->
            ticket.copy(refund = ticket.refund?.copy(status = request.refundStatus))
        }
        return Result(Response(request.order.copy(tickets = tickets)))
    }
}
