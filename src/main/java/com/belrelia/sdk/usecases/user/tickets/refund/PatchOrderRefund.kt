/*
 * Applies a new refund status to an order and then records the patched order in order history.
 * Veritix orders are updated at order level through UpdateOrderRefund, and Flash orders per ticket
 * through UpdateTicketsRefund. The history patch must run after the delegate, because it needs the
 * order the delegate returns.
 */
package com.belrelia.sdk.usecases.user.tickets.refund

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.tickets.PatchOrderHistory

class PatchOrderRefund(
    private val updateOrderRefund: UpdateOrderRefund,
    private val updateTicketsRefund: UpdateTicketsRefund,
    private val patchOrderHistory: PatchOrderHistory,
) : SyncUseCase<PatchOrderRefund.Request, PatchOrderRefund.Response>() {

    override fun execute(request: Request): UseCase.Result<Response> {
        // Any other system gives null, so no update is attempted.
        val patchedOrder = when (request.order.system) {
            AXSOrder.System.Veritix ->
                updateOrderRefund(UpdateOrderRefund.Request(order = request.order, refundStatus = request.refundStatus))
                    .data?.order
            AXSOrder.System.Flash ->
                updateTicketsRefund(UpdateTicketsRefund.Request(order = request.order, refundStatus = request.refundStatus))
                    .data?.order
            else -> null
        }

        // History is patched only when a delegate returned an order. The result of that call is
        // not checked.
        patchedOrder?.let { patchOrderHistory(PatchOrderHistory.Request(patchedOrder)) }
        // A null patched order yields a result whose data is null instead of a Response.
        return UseCase.Result(patchedOrder?.let { Response(it) })
    }

    data class Request(val order: AXSOrder, val refundStatus: AXSRefund.Status)
    data class Response(val order: AXSOrder)
}
