/*
 * Decides whether operations are allowed on an order by combining two delegate use cases. One
 * reports whether any ticket is not refunded, and the other picks the order's most important
 * refund. A cancelled event always blocks operations. Otherwise, a blocking refund status only
 * matters once every ticket has been refunded.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.models.AXSEventTicketingStatus
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.tickets.refund.DoesOrderHaveNotRefundedTickets
import com.belrelia.sdk.usecases.user.tickets.refund.GetMostImportantRefund

class IsOrderAllowedForOperations(
    private val doesOrderHaveNotRefundedTickets: DoesOrderHaveNotRefundedTickets,
    private val getMostImportantRefund: GetMostImportantRefund
) : SyncUseCase<IsOrderAllowedForOperations.Request, IsOrderAllowedForOperations.Response>() {

    override fun execute(request: Request): UseCase.Result<Response> {

        val order = request.order

        // Both delegates are expected to return data, since the !! throws when data is null.
        val doesHaveNotRefundedTickets = doesOrderHaveNotRefundedTickets.invoke(
            DoesOrderHaveNotRefundedTickets.Request(order)
        ).data!!.hasNonRefundedTickets

        val refund = getMostImportantRefund.invoke(GetMostImportantRefund.Request(order)).data!!.refund

        // With no refund, refund?.status is null, which the list never contains, so only a
        // cancelled event blocks. For example, a Refunded refund on an order still holding one
        // unrefunded ticket stays allowed.
        val isOperationsAllowed = !EVENT_STATUSES_WITH_OPERATIONS_DISABLED.contains(order.event.ticketingStatus) &&
                (doesHaveNotRefundedTickets || !REFUND_STATUSES_WITH_OPERATIONS_DISABLED.contains(refund?.status))

        return UseCase.Result(data = Response(isOperationsAllowed))
    }

    data class Request(val order: AXSOrder)

    data class Response(val operationsAllowed: Boolean)

    companion object {
        private val EVENT_STATUSES_WITH_OPERATIONS_DISABLED = listOf(AXSEventTicketingStatus.Cancelled)
        private val REFUND_STATUSES_WITH_OPERATIONS_DISABLED =
            listOf(
                AXSRefund.Status.DonationPending,
                AXSRefund.Status.DonationProcessed,
                AXSRefund.Status.DonationApproved,
                AXSRefund.Status.Refunded,
                AXSRefund.Status.Requested,
                AXSRefund.Status.Pending,
                AXSRefund.Status.Error
            )
    }
}
