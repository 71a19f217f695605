/*
 * Returns a copy of a Veritix order with its refund status replaced.
 */
package com.belrelia.sdk.usecases.user.tickets.refund

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.usecases.base.SyncUseCase

class UpdateOrderRefund : SyncUseCase<UpdateOrderRefund.Request, UpdateOrderRefund.Response>() {

    data class Request(val order: AXSOrder, val refundStatus: AXSRefund.Status)
    data class Response(val order: AXSOrder)

    override fun execute(request: Request): Result<Response> {
        /**
         * An order from any other system gives Result(null), with no Response.
         */
        if (request.order.system != AXSOrder.System.Veritix) {
            return Result(null)
        }
        /**
         * If the order has no refund, refund stays null in the copy.
         */
        return Result(Response(request.order.copy(refund = request.order.refund?.copy(status = request.refundStatus))))
    }
}
