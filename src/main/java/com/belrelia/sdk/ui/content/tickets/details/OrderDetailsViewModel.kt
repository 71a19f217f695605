package com.belrelia.sdk.ui.content.tickets.details

import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.usecases.user.tickets.FindOrderById

/**
 * This view model is responsible for navigating to the appropriate target screen that the current Order lead to.
 * Each AXSOrder can be open with only one target screen.
 */
internal class OrderDetailsViewModel(orderId: String, findOrderById: FindOrderById) : BaseViewModel() {

    private val order: AXSOrder?

    init {
        // Looked up once at construction; a missing result leaves order null, so getTargetScreen
        // returns null.
        order = findOrderById(FindOrderById.Request(orderId)).data?.order
    }

    fun getTargetScreen(isUpcomingMode: Boolean): TargetScreen? {
        return when (order?.system) {
            AXSOrder.System.Flash -> {
                // Only available tickets that are not listed count here.
                val availableTicketsSize = order.availableTickets.filter {
                    it.status != AXSTicket.Status.Listed
                }.size
                // Several tickets can share one listing, so listings are deduplicated by id;
                // listed tickets without a listing are dropped.
                val distinctListings = order.tickets.filter {
                    it.status == AXSTicket.Status.Listed
                }.mapNotNull { it.listing }.distinctBy { it.id }

                // Upcoming mode always opens MobileId, whatever the listings.
                if (isUpcomingMode) {
                    TargetScreen.MobileId(order)
                } else if (availableTicketsSize == 0 && distinctListings.size == 1) {
                    // Passes every ticket id in the order, not only the listed ones.
                    TargetScreen.ListingDetails(order, distinctListings.first(), order.tickets.map { it.id })
                } else {
                    // Any other combination gets Mixed, including no available tickets and no
                    // listings.
                    if (availableTicketsSize > 0 && distinctListings.isEmpty()) {
                        TargetScreen.MobileId(order)
                    } else {
                        TargetScreen.Mixed(order)
                    }
                }
            }
            AXSOrder.System.Veritix -> TargetScreen.ETicket(order)
            AXSOrder.System.Outbox -> TargetScreen.Outbox(order)
            else -> null
        }
    }


    internal sealed class TargetScreen {
        data class ETicket(val order: AXSOrder) : TargetScreen()
        /**
         * Flash order in upcoming mode, or with unlisted tickets and no listings.
         */
        data class MobileId(val order: AXSOrder) : TargetScreen()
        data class Outbox(val order: AXSOrder) : TargetScreen()
        /**
         * Flash order mixing unlisted tickets and listings, or with several distinct listings.
         */
        data class Mixed(val order: AXSOrder) : TargetScreen()
        /**
         * (All tickets listed) --> Single listing
         */
        data class ListingDetails(val order: AXSOrder, val listing: AXSOfferListing, val ticketsIds: List<String>) : TargetScreen()
    }
}
