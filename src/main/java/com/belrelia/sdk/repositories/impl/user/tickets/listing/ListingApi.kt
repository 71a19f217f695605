/*
 * Builds the three authorized POST requests behind reselling tickets: a fee quote for a price, a
 * new listing and the retraction of a listing. Each method fills a versioned Unified URL with the
 * user id and turns a map into the JSON body. It pairs a Gson reader for the success body with
 * parseError for the error body, then passes the request through addRequiredParameters and
 * addAuthorization. Each method returns the resulting AXSRequest.
 */
package com.belrelia.sdk.repositories.impl.user.tickets.listing

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.user.tickets.listing.AXSListingFailedError
import com.belrelia.sdk.api.models.user.tickets.listing.AXSSellerFees
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.repositories.impl.AxsApiDelegate
import com.belrelia.sdk.repositories.impl.token.AuthorizedApi
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

/**
 * Resale of mobile-ID tickets: the fees for a price, a new listing and its retraction. Answers are
 * read through SellerFeesDeserializer and FlashListingDeserializer (ListingGsonConfig).
 */
class ListingApi(apiDelegate: AxsApiDelegate, gson: Gson) : AuthorizedApi(apiDelegate, gson) {

    /**
     * The %s slots are filled from the extra arguments given to buildVersionUrl, in order: userId,
     * then listing.id for the retract path.
     */
    companion object {
        private const val API_VERSION = "v2"
        private const val ENDPOINT_SELLER_FEES = "user/%s/flash/listings/fees"
        private const val ENDPOINT_LISTINGS = "user/%s/flash/listings"
        private const val ENDPOINT_RETRACT = "user/%s/flash/listings/%s/retract"
    }

    /**
     * Of the region, only regionId goes into the body. Failures are read as
     * AXSAuthorizationApiError here, while the listing and retract calls read
     * AXSListingFailedError.
     */
    fun getSellerFees(
        ticketsIds: List<String>,
        pricePerTicket: Float,
        memberId: Long,
        mobileId: Long,
        userId: String,
        region: AXSRegionData
    ) = AXSRequest<AXSSellerFees, AXSAuthorizationApiError>(
        url = ApiType.Unified.buildVersionUrl(ENDPOINT_SELLER_FEES, API_VERSION, userId),
        method = AXSRequest.Method.POST,
        body = mapOf(
            "ticketIds" to ticketsIds, "pricePerTicket" to pricePerTicket, "memberId" to memberId,
            "mobileId" to mobileId, "regionId" to region.regionId
        ).toJson(),
        dataReader = { gson.fromJson<AXSSellerFees>(JsonReader(InputStreamReader(it)), AXSSellerFees::class.java) },
        errorReader = { input, code -> parseError<AXSAuthorizationApiError>(input, code) }
    ).addRequiredParameters().addAuthorization()

    /**
     * The enums send their code rather than their name, and the order supplies orderId, eventCode
     * and regionId. notes may be null, and the map keeps the sellerNotes key either way.
     */
    fun listTicketsForSale(
        tickets: List<String>,
        pricePerTicket: Float,
        notes: String?,
        expirationFormat: AXSOfferListing.ExpirationFormat,
        splitFormat: AXSOfferListing.SplitFormat,
        memberId: Long,
        mobileId: Long,
        order: AXSOrder,
        userId: String
    ) = AXSRequest<AXSOfferListing, AXSListingFailedError>(
        url = ApiType.Unified.buildVersionUrl(ENDPOINT_LISTINGS, API_VERSION, userId),
        method = AXSRequest.Method.POST,
        body = mapOf(
            "ticketIds" to tickets, "pricePerTicket" to pricePerTicket, "sellerNotes" to notes,
            "expirationFormat" to expirationFormat.code, "splitFormat" to splitFormat.code,
            "memberId" to memberId, "mobileId" to mobileId, "orderId" to order.id,
            "eventCode" to order.eventCode, "regionId" to order.regionId
        ).toJson(),
        dataReader = { gson.fromJson<AXSOfferListing>(JsonReader(InputStreamReader(it)), AXSOfferListing::class.java) },
        errorReader = { input, code -> parseError<AXSListingFailedError>(input, code) }
    ).addRequiredParameters().addAuthorization()

    /**
     * The listing id goes into the path, not the body. dataReader ignores the response body, so a
     * success carries only Unit.
     */
    fun retractListing(listing: AXSOfferListing, order: AXSOrder, userId: String) =
        AXSRequest<Unit, AXSListingFailedError>(
            url = ApiType.Unified.buildVersionUrl(ENDPOINT_RETRACT, API_VERSION, userId, listing.id),
            method = AXSRequest.Method.POST,
            body = mapOf("orderId" to order.id, "regionId" to order.regionId).toJson(),
            dataReader = {},
            errorReader = { input, code -> parseError<AXSListingFailedError>(input, code) }
        ).addRequiredParameters().addAuthorization()
}
