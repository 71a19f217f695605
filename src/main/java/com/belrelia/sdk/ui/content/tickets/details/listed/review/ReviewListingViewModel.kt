/*
 * Builds the review state for one listing within an order. At construction it picks the listing
 * whose id matches, keeps the order's tickets attached to it, and copies the listing's dates,
 * price and notes into the inherited overrides before calling reload. Retracting passes the
 * listing and order to the use case and reports the outcome through operationProgress.
 */
package com.belrelia.sdk.ui.content.tickets.details.listed.review

import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.ui.content.tickets.details.listed.ListingDetailsViewModel
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.selling.GetSellerFees
import com.belrelia.sdk.usecases.user.tickets.selling.RetractListing

class ReviewListingViewModel(
    orderId: String,
    listingId: String,
    private val retractListing: RetractListing,
    getSellerFees: GetSellerFees,
    findOrderById: FindOrderById,
    getCurrentRegion: GetCurrentRegion
) : ListingDetailsViewModel(
    orderId,
    getSellerFees,
    getCurrentRegion,
    findOrderById
) {

    val listing: AXSOfferListing
    private val targetTickets: List<AXSTicket>
    override val tickets: List<AXSTicket>
    override val ticketsIds: List<String>

    override val creationDate: AXSTime
    override val expirationDate: AXSTime
    override val pricePerTicket: Float
    override val notes: String?

    init {
        // first throws NoSuchElementException when no ticket carries a listing with this id, so an
        // unknown listingId makes construction fail.
        listing = order.tickets.mapNotNull { it.listing }.first { it.id == listingId }
        // Several tickets can share one listing; three tickets listed together give tickets and
        // ticketsIds of size three.
        targetTickets = order.tickets.filter { it.listing?.id == listingId }
        tickets = targetTickets
        ticketsIds = tickets.map { it.id }
        creationDate = listing.created
        expirationDate = listing.expires
        pricePerTicket = listing.pricePerTicket
        notes = listing.notes
        // reload runs last, after every override is assigned, since an earlier call could read
        // uninitialized properties.
        reload()
    }

    fun retract(
    ) {
        operationProgress.load(scope) {
            val result = retractListing(RetractListing.Request(listing = listing, order = order))
            // Success depends only on non-null data; null data with a null error yields Error with
            // a null message.
            if (result.data != null) {
                OperationResult.Success
            } else {
                OperationResult.Error(result.error?.message)
            }
        }
    }
}
