/*
 * Collects the refund and donation request actions with the checks held beside them: deadline
 * support, refund and donation availability, whether an order allows operations, its status,
 * whether it is fully refunded or still has unrefunded tickets, and picking its most important
 * refund. The order-operations check comes from the general tickets package rather than the refund
 * one. Nothing here makes callers run a check before a request.
 */
package com.belrelia.sdk.managers.user.tickets.refund

import com.belrelia.sdk.usecases.user.tickets.IsOrderAllowedForOperations
import com.belrelia.sdk.usecases.user.tickets.refund.DoesOrderHaveNotRefundedTickets
import com.belrelia.sdk.usecases.user.tickets.refund.GetDonationsPageUrl
import com.belrelia.sdk.usecases.user.tickets.refund.GetMostImportantRefund
import com.belrelia.sdk.usecases.user.tickets.refund.GetOrderStatus
import com.belrelia.sdk.usecases.user.tickets.refund.IsDonateAvailable
import com.belrelia.sdk.usecases.user.tickets.refund.IsOrderCompletelyRefunded
import com.belrelia.sdk.usecases.user.tickets.refund.IsRefundAvailable
import com.belrelia.sdk.usecases.user.tickets.refund.IsRefundDeadlineSupported
import com.belrelia.sdk.usecases.user.tickets.refund.RequestDonation
import com.belrelia.sdk.usecases.user.tickets.refund.RequestRefund

class TicketsRefundManager internal constructor(
    @JvmField val requestRefund: RequestRefund,
    @JvmField val requestDonation: RequestDonation,
    @JvmField val getDonationsPageUrl: GetDonationsPageUrl,
    @JvmField val isRefundDeadlineSupported: IsRefundDeadlineSupported,
    @JvmField val isRefundAvailable: IsRefundAvailable,
    @JvmField val isDonateAvailable: IsDonateAvailable,
    @JvmField val isOrderAllowedForOperations: IsOrderAllowedForOperations,
    @JvmField val getOrderStatus: GetOrderStatus,
    @JvmField val isOrderCompletelyRefunded: IsOrderCompletelyRefunded,
    @JvmField val doesOrderHaveNotRefundedTickets: DoesOrderHaveNotRefundedTickets,
    @JvmField val getMostImportantRefund: GetMostImportantRefund
)
