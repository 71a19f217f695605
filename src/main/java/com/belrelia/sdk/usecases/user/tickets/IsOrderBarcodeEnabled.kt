/*
 * Decides whether an order's barcode may be shown for entry by combining the order's event status
 * with the answers of two sibling use cases. execute asks DoesOrderHaveNotRefundedTickets and
 * GetMostImportantRefund synchronously. It disables the barcode when the event is cancelled, or
 * when the order has no non-refunded tickets and its chosen refund is pending or refunded.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.models.AXSEventTicketingStatus
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.tickets.refund.DoesOrderHaveNotRefundedTickets
import com.belrelia.sdk.usecases.user.tickets.refund.GetMostImportantRefund

/**
 * Checks if the current order can be used for barcode verification at the event
 */
class IsOrderBarcodeEnabled(
    private val doesOrderHaveNotRefundedTickets: DoesOrderHaveNotRefundedTickets,
    private val getMostImportantRefund: GetMostImportantRefund
) : SyncUseCase<IsOrderBarcodeEnabled.Request, IsOrderBarcodeEnabled.Response>() {


    data class Request(
        val order: AXSOrder
    )

    data class Response(
        val barcodeEnabled: Boolean
    )

    override fun execute(request: Request): UseCase.Result<Response> {
        val order = request.order

        /**
         * data!! throws if the use case returns a result without data, so both dependencies must
         * yield data for this check to run.
         */
        val orderHasNotRefundedTickets = doesOrderHaveNotRefundedTickets.invoke(
            DoesOrderHaveNotRefundedTickets.Request(order)
        ).data!!.hasNonRefundedTickets

        val refund = getMostImportantRefund.invoke(
            GetMostImportantRefund.Request(order)
        ).data!!.refund

        val barcodeDisabledDueEventStatus =
            (order.event.ticketingStatus in EVENT_STATUSES_WITH_BARCODE_DISABLED)
        /**
         * A null refund gives a null status, which is not in the list, so with no refund only the
         * event status decides. Example: no non-refunded tickets and a Pending refund disables the
         * barcode, while one non-refunded ticket keeps it enabled whatever the refund status.
         */
        val barcodeDisabledDueRefundStatus =
            orderHasNotRefundedTickets.not() && refund?.status in REFUND_STATUSES_WITH_BARCODE_DISABLED

        val barcodeEnabled = barcodeDisabledDueEventStatus.not()
                && barcodeDisabledDueRefundStatus.not()

        return UseCase.Result(
            Response(
                barcodeEnabled = barcodeEnabled
            )
        )
    }

    companion object {
        private val EVENT_STATUSES_WITH_BARCODE_DISABLED = listOf(
            AXSEventTicketingStatus.Cancelled
        )

        private val REFUND_STATUSES_WITH_BARCODE_DISABLED = listOf(
            AXSRefund.Status.Pending,
            AXSRefund.Status.Refunded
        )
    }
}
