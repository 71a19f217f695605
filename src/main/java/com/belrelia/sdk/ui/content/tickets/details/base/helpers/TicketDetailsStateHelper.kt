/*
 * Turns an order, and optionally one of its tickets, into the flags and dates of a
 * CommonScreenState for the ticket details screens. getState queries the refund, donate,
 * operations, barcode, sell, transfer and 1099 use cases in turn, combines some answers, and adds
 * the FAQ config flag and the seconds since order history was last updated. When a ticket is
 * given, sell and transfer start dates are asked for that ticket rather than the whole order.
 * Every result except the history date is unwrapped with !!, so those use cases must return data.
 * No state is kept between calls.
 */
package com.belrelia.sdk.ui.content.tickets.details.base.helpers

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.utils.secondsAgo
import com.belrelia.sdk.managers.user.tickets.refund.TicketsRefundManager
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.content.tickets.details.base.CommonScreenState
import com.belrelia.sdk.ui.content.tickets.details.base.CommonScreenState.SellState
import com.belrelia.sdk.usecases.user.profile.form1099.Is1099FormRequired
import com.belrelia.sdk.usecases.user.tickets.GetOrderHistoryUpdateDate
import com.belrelia.sdk.usecases.user.tickets.GetSellStartDate
import com.belrelia.sdk.usecases.user.tickets.GetTransferStartDate
import com.belrelia.sdk.usecases.user.tickets.IsOrderAllowedForOperations
import com.belrelia.sdk.usecases.user.tickets.IsOrderBarcodeEnabled
import com.belrelia.sdk.usecases.user.tickets.refund.IsDonateAvailable
import com.belrelia.sdk.usecases.user.tickets.refund.IsRefundAvailable
import com.belrelia.sdk.usecases.user.tickets.refund.IsRefundDeadlineSupported

/**
 *  Helper class, that responsible for translating [AXSOrder]
 *  into [CommonScreenState].
 *  [CommonScreenState] is used to populate UI of [AXSOrder] or [AXSTicket]
 *  screens.
 */
internal open class TicketDetailsStateHelper constructor(
    private val getSellStartDate: GetSellStartDate,
    private val getTransferStartDate: GetTransferStartDate,
    private val refundManager: TicketsRefundManager,
    private val getOrderHistoryUpdateDate: GetOrderHistoryUpdateDate,
    private val isOrderBarcodeEnabled: IsOrderBarcodeEnabled,
    private val is1099FormRequired: Is1099FormRequired,
    private val config: AXSSDK.Config
) {

    fun getState(
        order: AXSOrder,
        isRefundEnabled: Boolean,
        ticket: AXSTicket? = null
    ): CommonScreenState {
        // When the caller disables refunds, the refund-availability use case is not called and the
        // flag is false.
        val isRefundAvailable = if (!isRefundEnabled) false else {
            refundManager.isRefundAvailable(IsRefundAvailable.Request(order)).data!!.isAvailable
        }
        val isDonateAvailable = refundManager.isDonateAvailable(IsDonateAvailable.Request(order)).data!!.isAvailable
        val isRefundDeadlineSupported = refundManager.isRefundDeadlineSupported(
            IsRefundDeadlineSupported.Request(order)
        ).data!!.isSupported
        // Both must hold: a region that supports deadlines but has no available refund gives
        // false. The state's refundAvailable gets the uncombined value, while
        // refundDeadlineSupported gets this combined one.
        val isRefundAvailableFinal = isRefundDeadlineSupported && isRefundAvailable

        val operationsAllowed =
            refundManager.isOrderAllowedForOperations(IsOrderAllowedForOperations.Request(order)).data!!.operationsAllowed

        val barcodeAvailable = isOrderBarcodeEnabled(IsOrderBarcodeEnabled.Request(order)).data!!.barcodeEnabled

        val getSellStartRequest = if (ticket != null) GetSellStartDate.Request(ticket) else GetSellStartDate.Request(order)
        // A known sell start date wins: the state is NotAvailable with that date and the 1099
        // check is skipped. With no date, a required 1099 form gives Form1099Required, otherwise
        // Available.
        val sellState = getSellStartDate(getSellStartRequest).data!!.sellStartDate?.let { sellStartDate ->
            SellState.NotAvailable(sellStartDate = sellStartDate)
        } ?: if (is1099FormRequired(Is1099FormRequired.Request(order.region)).data!!.mustFill1099) {
            SellState.Form1099Required
        } else {
            SellState.Available
        }

        // The transfer start date may be null and is stored in the state as returned.
        val transferStartDateRequest = if (ticket != null) GetTransferStartDate.Request(ticket) else GetTransferStartDate.Request(order)
        val transferStartDate =
            getTransferStartDate(transferStartDateRequest).data!!.transferStartDate

        val faqAvailable = config.isTicketFAQEnabled

        // Stays null when the history use case returns no data or no update date; otherwise it
        // holds the value secondsAgo gives for that date.
        var updatedDateInterval: Int? = null
        getOrderHistoryUpdateDate.invoke(GetOrderHistoryUpdateDate.Request()).data?.updatedDate?.let {
            updatedDateInterval = it.secondsAgo()
        }

        return CommonScreenState(
            ticketOperationsAllowed = operationsAllowed,
            sellState = sellState,
            transferStartDate = transferStartDate,
            barcodeAvailable = barcodeAvailable,
            donateAvailable = isDonateAvailable,
            refundAvailable = isRefundAvailable,
            ticketFAQAvailable = faqAvailable,
            regionSupportsRefundDeadline = isRefundDeadlineSupported,
            refundDeadlineSupported = isRefundAvailableFinal,
            lastUpdatedIn = updatedDateInterval
        )
    }
}
