/*
 * Loads one order while it is being constructed and splits that order's tickets into display
 * groups for the mixed tickets screen. The constructor calls findOrderById once and keeps the
 * order. It then builds data: at most one Available group first, followed by one Listed group for
 * each distinct listing among the Listed tickets. Both properties are fixed once construction
 * ends.
 */
package com.belrelia.sdk.ui.content.tickets.details.mixed

import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.usecases.user.tickets.FindOrderById

class MixedTicketsViewModel(
    orderId: String,
    findOrderById: FindOrderById,
) : BaseViewModel() {
    val order: AXSOrder
    /**
     * Tickets marked Listed with a null listing, and tickets with any status outside these two
     * cases, appear in no group. For example, two Available tickets plus Listed tickets on
     * listings A, A and B give Available(2), Listed(A, 2), Listed(B, 1). The Listed groups follow
     * the order in which each listing first appears.
     */
    val data: List<GroupedTicketsData>

    init {
        // The result's data is forced non-null. A missing response throws,
        // so construction fails.
        val response = findOrderById(
            FindOrderById.Request(orderId = orderId)
        ).data!!

        order = response.order

        // Available tickets first, then listed tickets grouped by their listing
        data = listOfNotNull(
            order.tickets
                .filter { it.status in AVAILABLE_STATUSES }
                .takeIf { it.isNotEmpty() }
                ?.let { GroupedTicketsData.Available(it) },
            *order.tickets
                .filter { it.status == AXSTicket.Status.Listed && it.listing != null }
                .groupBy { it.listing!! }
                .map { (listing, tickets) -> GroupedTicketsData.Listed(listing, tickets) }
                .toTypedArray(),
        )
    }

    sealed class GroupedTicketsData(
        val tickets: List<AXSTicket>,
    ) {
        class Available(
            tickets: List<AXSTicket>,
        ) : GroupedTicketsData(
            tickets = tickets,
        )

        class Listed(
            val listing: AXSOfferListing,
            tickets: List<AXSTicket>,
        ) : GroupedTicketsData(
            tickets = tickets,
        )
    }

    companion object {
        private val AVAILABLE_STATUSES = listOf(
            AXSTicket.Status.Available,
            AXSTicket.Status.Unavailable,
            AXSTicket.Status.Redeemed,
        )
    }
}
