package com.galrotro.android.sdk.sale

import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.api.model.response.MarketplacesUpdateResponse
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PreTransferInfo
import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.api.model.sales.PricingStrategyRequest
import rx.Observable
import java.math.BigDecimal

/**
 * Fetches listing and create offer info for existing listings or tickets that aren't already listed.
 */
interface MarketplaceController {

    /**
     * Create a new marketplace listing.
     * @see MarketplaceListingRequest with appropriate data to create a listing.
     * @return listing from server.
     */
    fun createListing(request: MarketplaceListingRequest): Observable<MarketplaceListing>

    /**
     * Update a listing marketplaces.
     * @see MarketplacesUpdateRequest with appropriate data to update the listing marketplaces.
     * @return update response from server.
     */
    fun updateListingMarketplaces(listingId: String, request: MarketplacesUpdateRequest): Observable<MarketplacesUpdateResponse>

    /**
     * List listings that are joined-able
     * @see perPage the number of listings per page
     * @return listings from server.
     */
    fun listings(perPage: Int, page: Int): Observable<List<MarketplaceListing>>

    /**
     * Close (unlist) a listing with the given id.
     * @see listingId the id of the listing to close.
     * @return new listing with a "closed" or "sold" state
     */
    fun closeListing(listingId: String): Observable<MarketplaceListing>

    /**
     * Change the pricing of a listing. This will change the eventual payout of any owned tickets.
     * @see listingId the id of the listing to adjust
     * @see request the new pricing strategy
     * @return new pricing strategy
     */
    fun changeListingPricing(listingId: String, request: PricingStrategyRequest): Observable<PricingStrategy>

    /**
     * Fetches prelisting information for tickets that aren't yet associated with any listing.
     * This can be filtered to a specific listing_id to get details about a listing's party size
     *
     * @see ticketGroupId the id of the ticket group
     * @see quantity the quantity of the ticket group
     * @see pricePerTicket the pricePerTicket of the ticket group
     * @see listingId the id of the listing
     * @see payoutMethodId the id of the payout method
     *
     * @return info for individual or multiple listings potentially with "additional for free" information
     */
    fun prelistInfo(ticketGroupId: String, quantity: Int?, pricePerTicket: BigDecimal, listingId: String, payoutMethodId: String): Observable<PrelistInfo>

    /**
     * Fetches pre transfer information for a ticket group
     *
     * @see ticketGroupId the id of the ticket group
     * @see quantity the quantity of the ticket group
     * @return info for potential joinable listings, along with eligible and available payout methods
     */
    fun preTransferInfo(ticketGroupId: String, quantity: Int): Observable<PreTransferInfo>
}
