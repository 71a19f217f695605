/*
 * Turns an order into one display status. It asks GetMostImportantRefund for the order's
 * representative refund and maps that refund's status to a Status case, with all donation statuses
 * collapsing into DonateCompleted. If there is no refund, or its status has no mapping, the result
 * falls back to EventStatusOnly, which wraps the event's ticketing status.
 */
package com.belrelia.sdk.usecases.user.tickets.refund

import com.belrelia.sdk.models.AXSEventTicketingStatus
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetOrderStatus(private val getMostImportantRefund: GetMostImportantRefund) : SyncUseCase<GetOrderStatus.Request, GetOrderStatus.Response>() {
    sealed class Status {
        object RefundRequested : Status()
        object RefundPending : Status()
        object RefundError : Status()
        object RefundCompleted : Status()
        object DonateCompleted : Status()
        /**
         * The only case that carries data; the others are singletons.
         */
        class EventStatusOnly(val status: AXSEventTicketingStatus) : Status()
    }

    data class Request(val order: AXSOrder)
    data class Response(val status: Status)

    override fun execute(request: Request): UseCase.Result<Response> {
        val status: Status = getOrderRefundStatus(request.order)
            ?: Status.EventStatusOnly(request.order.event.ticketingStatus)

        return UseCase.Result(data = Response(status = status))
    }

    private fun getOrderRefundStatus(order: AXSOrder): Status? {
        // GetMostImportantRefund's execute always sets data, so the !! depends only on that result
        // being passed through; a null refund means the event-status fallback is used.
        val refund = getMostImportantRefund(GetMostImportantRefund.Request(order)).data!!.refund ?: return null
        // Statuses not listed here, such as Available or Unknown, map to null, so execute falls
        // back to the event status.
        return when (refund.status) {
            AXSRefund.Status.Requested -> Status.RefundRequested
            AXSRefund.Status.Pending -> Status.RefundPending
            AXSRefund.Status.Error -> Status.RefundError
            AXSRefund.Status.Refunded -> Status.RefundCompleted
            AXSRefund.Status.DonationPending,
            AXSRefund.Status.DonationProcessed,
            AXSRefund.Status.DonationApproved -> Status.DonateCompleted

            else -> null
        }
    }
}
