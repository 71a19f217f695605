package com.belrelia.sdk.usecases.user.tickets.upcoming

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.user.tickets.GetCachedOrderHistory
import com.belrelia.sdk.usecases.user.tickets.refund.IsOrderCompletelyRefunded

/**
 * Use:
 *      Filters the cached orders to those that are not refunded, have no restricted refund status
 *      and still hold a ticket that was not forwarded; keeps one order per event.
 *
 * Inputs:
 *      No inputs - works on cached state, no server data is required.
 */

class GetAllowedEvents (
        private val getCachedOrderHistory: GetCachedOrderHistory,
        private val isOrderCompletelyRefunded: IsOrderCompletelyRefunded
): SyncUseCase<GetAllowedEvents.Request, GetAllowedEvents.Response>() {

    class Request
    data class Response(val orders: List<AXSOrder>)

    override fun execute(request: Request): Result<Response> {
        val orderHistory = getCachedOrderHistory(GetCachedOrderHistory.Request()).data!!.orderHistory
        /**
         * Missing history yields an empty list, not a failure.
         */
        val orders = orderHistory?.orders ?: emptyList()

        /**
         * distinctBy runs last and keeps the first surviving order per event id. Moving it earlier
         * could drop an event whose first order is refunded while a later order is still valid.
         */
        val allowedEvents = orders
                .filter { !isOrderCompletelyRefunded(IsOrderCompletelyRefunded.Request(it)).data!!.isRefunded }
                .filter { !RESTRICTED_REFUND_STATUSES.contains(it.refund?.status) }
                .filter { order -> order.tickets.any { !RESTRICTED_TICKET_STATUSES.contains(it.status) } }
                .distinctBy { it.event.id }

        return Result(Response(
                orders = allowedEvents,
        ))
    }

    companion object {
        private val RESTRICTED_TICKET_STATUSES = listOf(
                AXSTicket.Status.Forwarded, AXSTicket.Status.ForwardReceived)

        private val RESTRICTED_REFUND_STATUSES = listOf(
                AXSRefund.Status.Pending, AXSRefund.Status.DonationProcessed,
                AXSRefund.Status.DonationApproved, AXSRefund.Status.Refunded)
    }
}
