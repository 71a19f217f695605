/*
 * Decides whether an order counts as fully refunded, with donation outcomes counted as refunds.
 * Flash orders need every available ticket to carry a confirmed refund status. Other systems check
 * only the order-level refund.
 */
package com.belrelia.sdk.usecases.user.tickets.refund

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class IsOrderCompletelyRefunded : SyncUseCase<IsOrderCompletelyRefunded.Request, IsOrderCompletelyRefunded.Response>() {

    override fun execute(request: Request): UseCase.Result<Response> {
        val order = request.order
        val isRefunded = when (order.system) {
            AXSOrder.System.Flash -> {
                // An order without available tickets is not considered refunded
                val tickets = order.tickets.filter { it.status.isAvailable }.ifEmpty { null }
                // For example, two available tickets where one is Refunded and one has no refund
                // give false: the null status is not in the list.
                tickets?.all { ticket ->
                    ticket.refund?.status in REFUND_CONFIRMED_STATUSES
                } ?: false
            }
            else -> {
                // A missing refund yields a null status, which is not in the list, so false.
                order.refund?.status in REFUND_CONFIRMED_STATUSES
            }
        }
        return UseCase.Result(Response(isRefunded))
    }

    data class Request(val order: AXSOrder)
    data class Response(val isRefunded: Boolean)

    companion object {
        /**
         * Donation processed or approved are treated the same as a completed refund.
         */
        private val REFUND_CONFIRMED_STATUSES = listOf(AXSRefund.Status.Refunded, AXSRefund.Status.DonationProcessed, AXSRefund.Status.DonationApproved)
    }
}
