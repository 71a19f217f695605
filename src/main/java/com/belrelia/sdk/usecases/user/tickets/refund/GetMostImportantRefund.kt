/*
 * Picks the one refund that best represents an order's refund state. For Flash orders, tickets are
 * grouped by refund status in a fixed priority (Error, Requested, Pending, Refunded, Available,
 * then any donation status). The first non-empty group wins, and within it the refund with the
 * earliest deadline is returned. Other orders return their order-level refund unchanged.
 */
package com.belrelia.sdk.usecases.user.tickets.refund

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetMostImportantRefund : SyncUseCase<GetMostImportantRefund.Request, GetMostImportantRefund.Response>() {

    override fun execute(request: Request): UseCase.Result<Response> {
        val order = request.order
        val tickets = order.tickets
        // First non-empty group by status priority, then the refund with the earliest deadline in it
        val refund = if (order.system == AXSOrder.System.Flash) {
            (tickets.filter { it.refund?.status == AXSRefund.Status.Error }.takeIf(List<*>::isNotEmpty)
                ?: tickets.filter { it.refund?.status == AXSRefund.Status.Requested }.takeIf(List<*>::isNotEmpty)
                ?: tickets.filter { it.refund?.status == AXSRefund.Status.Pending }.takeIf(List<*>::isNotEmpty)
                ?: tickets.filter { it.refund?.status == AXSRefund.Status.Refunded }.takeIf(List<*>::isNotEmpty)
                ?: tickets.filter { it.refund?.status == AXSRefund.Status.Available }.takeIf(List<*>::isNotEmpty)
                ?: tickets.filter {
                    // The three donation statuses form one group with the lowest priority. If the
                    // winning group has no refund with a deadline, the deadline filter leaves it
                    // empty, the result is null, and later groups are not tried. For example, one
                    // ticket in Error with no deadline and one in Requested with a deadline give
                    // null.
                    when (it.refund?.status) {
                        AXSRefund.Status.DonationPending,
                        AXSRefund.Status.DonationProcessed,
                        AXSRefund.Status.DonationApproved -> true

                        else -> false
                    }
                }.takeIf(List<*>::isNotEmpty))?.filter { it.refund?.deadline != null }?.minByOrNull { it.refund?.deadline!! }?.refund
        } else {
            // May be null when the order carries no refund.
            order.refund
        }

        return UseCase.Result(data = Response(refund = refund))
    }

    data class Request(val order: AXSOrder)
    data class Response(val refund: AXSRefund?)
}
