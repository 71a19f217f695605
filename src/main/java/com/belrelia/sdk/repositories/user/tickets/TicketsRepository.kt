/*
 * Declares the order and ticket operations a repository must offer: reading order history,
 * sharing, transferring and recalling tickets, converting them and polling that conversion,
 * pricing and listing them for sale, and requesting refunds or donations. Each network operation
 * returns an AXSCall whose error type shows how it fails. The share and transfer calls that take
 * an OTP cookie fail with AXSOtpError, the two listing calls with AXSListingFailedError, and the
 * rest with AXSAuthorizationApiError. Only getDonationsUrl and the two cache methods return
 * without an AXSCall.
 */
package com.belrelia.sdk.repositories.user.tickets

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.token.AXSOtpError
import com.belrelia.sdk.api.models.user.tickets.conversion.AXSCheckConversionStatusResponse
import com.belrelia.sdk.api.models.user.tickets.conversion.AXSConvertTicketsResponse
import com.belrelia.sdk.api.models.user.tickets.listing.AXSListingFailedError
import com.belrelia.sdk.api.models.user.tickets.listing.AXSSellerFees
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.models.AXSUserProfile

import java.util.Date

interface TicketsRepository {

    /**
     * statuses defaults to null and ignoreCache to false, and implementations inherit those
     * defaults; date is nullable but has no default, so every caller must pass it, even as null.
     */
    fun getOrderHistory(userId: String, date: Date?, statuses: List<AXSTicket.Status>? = null, ignoreCache: Boolean = false): AXSCall<AXSOrderHistory, AXSAuthorizationApiError>

    fun shareETickets(
        userId: String,
        tickets: List<AXSTicket>,
        order: AXSOrder,
        recipientFirstName: String,
        recipientLastName: String,
        recipientEmail: String,
        otpCookie: String?
    ): AXSCall<List<AXSTicket>, AXSOtpError>

    fun recallFlashTickets(userId: String, tickets: List<AXSTicket>, order: AXSOrder): AXSCall<Unit, AXSAuthorizationApiError>

    fun transferFlashTickets(userId: String, tickets: List<AXSTicket>, order: AXSOrder, recipient: AXSTransferRecipient, otpCookie: String?): AXSCall<Unit, AXSOtpError>

    fun convertTicketsToFlash(userId: String, contextId: String, order: AXSOrder, tickets: List<AXSTicket>): AXSCall<AXSConvertTicketsResponse, AXSAuthorizationApiError>

    /**
     * Unlike convertTicketsToFlash it takes no contextId, only the user id, order and tickets.
     */
    fun checkConversionStatus(userId: String, order: AXSOrder, tickets: List<AXSTicket>): AXSCall<AXSCheckConversionStatusResponse, AXSAuthorizationApiError>

    fun getSellerFees(userId: String, ticketsIds: List<String>, pricePerTicket: Float, memberId: Long, mobileId: Long, region: AXSRegionData): AXSCall<AXSSellerFees, AXSAuthorizationApiError>

    fun listTicketsForSale(
        pricePerTicket: Float,
        order: AXSOrder,
        tickets: List<String>,
        splitFormat: AXSOfferListing.SplitFormat,
        expirationFormat: AXSOfferListing.ExpirationFormat,
        userId: String,
        memberId: Long,
        mobileId: Long,
        notes: String?
    ): AXSCall<AXSOfferListing, AXSListingFailedError>

    fun retractListing(userId: String, listing: AXSOfferListing, order: AXSOrder): AXSCall<Unit, AXSListingFailedError>

    fun requestRefund(userId: String, order: AXSOrder): AXSCall<Boolean, AXSAuthorizationApiError>

    fun requestDonation(userId: String, order: AXSOrder, selectionCharityId: String): AXSCall<Boolean, AXSAuthorizationApiError>

    fun getDonationsUrl(): String

    /**
     * The cache read may return null, and the save below it also accepts a null history.
     */
    fun getCachedOrderHistory(): AXSOrderHistory?

    fun savedOrderHistoryIntoCache(orderHistory: AXSOrderHistory?)

    fun getWalletPassUri(profile: AXSUserProfile): AXSCall<String, AXSAuthorizationApiError>
}
