/*
 * Decides whether an order still has tickets whose refund has not been started. Flash orders are
 * judged per ticket, looking only at tickets whose status is available; other orders are judged by
 * the single order-level refund.
 */
package com.belrelia.sdk.usecases.user.tickets.refund

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class DoesOrderHaveNotRefundedTickets : SyncUseCase<DoesOrderHaveNotRefundedTickets.Request, DoesOrderHaveNotRefundedTickets.Response>() {

    companion object {
        /**
         * A missing refund gives a null status through the safe call, so a ticket with no refund
         * counts as not activated, just like Available or Unknown.
         */
        private val REFUND_NOT_ACTIVATED_STATUSES = listOf(
            null,
            AXSRefund.Status.Available,
            AXSRefund.Status.Unknown
        )
    }

    override fun execute(request: Request): UseCase.Result<Response> {
        val order = request.order
        val hasNonRefundedTickets = when (order.system) {
            AXSOrder.System.Flash -> {
                // If no ticket passes the availability filter, any returns false, so the order
                // reports no non-refunded tickets.
                order.tickets
                    .filter { it.status.isAvailable }
                    .any { !isRefundActivated(it.refund) }
            }

            else -> !isRefundActivated(order.refund)
        }

        return UseCase.Result(data = Response(hasNonRefundedTickets = hasNonRefundedTickets))
    }

    private fun isRefundActivated(refund: AXSRefund?) = refund?.status !in REFUND_NOT_ACTIVATED_STATUSES

    data class Request(val order: AXSOrder)
    data class Response(val hasNonRefundedTickets: Boolean)
}
