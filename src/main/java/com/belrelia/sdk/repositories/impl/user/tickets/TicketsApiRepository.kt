/*
 * Implements the tickets repository by handing each ticket operation to one of five API
 * collaborators, and keeps order history in a cache manager. Most methods put the forwarded call
 * in an AXSCall lambda and pass their arguments through, sometimes in a new order. Order history
 * can be fetched through the API or read and written directly through the cache manager. Sharing
 * e-tickets is the one method that runs several calls and merges their results into one request.
 * Conversion methods first turn tickets into a barcode list.
 */
package com.belrelia.sdk.repositories.impl.user.tickets

import com.belrelia.sdk.api.models.token.AXSAuthorizationApiError
import com.belrelia.sdk.api.models.token.AXSOtpError
import com.belrelia.sdk.api.models.user.tickets.conversion.AXSCheckConversionStatusResponse
import com.belrelia.sdk.api.models.user.tickets.conversion.AXSConvertTicketsResponse
import com.belrelia.sdk.api.models.user.tickets.listing.AXSListingFailedError
import com.belrelia.sdk.api.models.user.tickets.listing.AXSSellerFees
import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.impl.user.tickets.conversion.TicketsConversionApi
import com.belrelia.sdk.repositories.impl.user.tickets.listing.ListingApi
import com.belrelia.sdk.repositories.impl.user.tickets.orderhistory.OrderHistoryApi
import com.belrelia.sdk.repositories.impl.user.tickets.wallet.GoogleWalletApi
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import java.util.Date

/**
 * Only api is public; the wallet, listing, order-history, conversion and cache collaborators stay
 * private to this repository.
 */
internal class TicketsApiRepository(
    val api: TicketsApi,
    private val listingApi: ListingApi,
    private val orderHistoryApi: OrderHistoryApi,
    private val ticketsConversionApi: TicketsConversionApi,
    private val walletApi: GoogleWalletApi,
    private val cacheManager: CacheManager
) : TicketsRepository {
    override fun getOrderHistory(
        userId: String,
        date: Date?,
        statuses: List<AXSTicket.Status>?,
        ignoreCache: Boolean
    ): AXSCall<AXSOrderHistory, AXSAuthorizationApiError> {
        // ignoreCache is only passed on to orderHistoryApi; this method never reads or writes
        // cacheManager itself.
        return AXSCall {
            orderHistoryApi.getOrderHistory(
                userId,
                date,
                statuses,
                ignoreCache
            )
        }
    }

    /**
     * Returns whatever cacheManager currently holds, which may be null when nothing has been
     * stored.
     */
    override fun getCachedOrderHistory(): AXSOrderHistory? {
        return cacheManager.orderHistory
    }

    /**
     * A null argument is stored as-is, so it replaces any cached history with null.
     */
    override fun savedOrderHistoryIntoCache(orderHistory: AXSOrderHistory?) {
        cacheManager.orderHistory = (orderHistory)
    }

    override fun shareETickets(
        userId: String,
        tickets: List<AXSTicket>,
        order: AXSOrder,
        recipientFirstName: String,
        recipientLastName: String,
        recipientEmail: String,
        otpCookie: String?
    ): AXSCall<List<AXSTicket>, AXSOtpError> {
        return AXSCall {
            // Each ticket is shared with its own call; the result holds the shared tickets and the first error
            val calls = tickets.map { ticket ->
                val call = AXSCall {
                    // The TicketsApi call takes the ticket first and userId third, unlike this
                    // method's own parameter order.
                    api.shareETickets(
                        ticket,
                        order,
                        userId,
                        recipientFirstName,
                        recipientLastName,
                        recipientEmail,
                        otpCookie
                    )
                }
                // Each call stays paired with its ticket so that a successful result can be traced
                // back to the ticket it shared.
                Pair(ticket, call)
            }.toList()
            // Calls run one after another in the order of the tickets list, and every ticket is
            // tried even after an earlier one fails.
            val results = calls.map { call ->
                Pair(call.first, call.second.execute())
            }.toList()
            // Only the first error is kept. For example, with three tickets where the second and
            // third fail, the result holds the first ticket and the second ticket's error.
            val firstFailedRequest = results.firstOrNull {
                it.second.error != null
            }?.second
            // Success is judged by non-null data, separately from the error check, so the two
            // filters need not split the results evenly.
            val successResponses = results.filter {
                it.second.data != null
            }
            val sharedTickets = successResponses.map { it.first }.toList()
            // An empty tickets list, or one where every share fails, yields null data. Without any
            // failure the error is null and the response code falls back to 0.
            AXSRequest(
                sharedTickets.takeIf { it.isNotEmpty() },
                firstFailedRequest?.error,
                firstFailedRequest?.responseCode ?: 0
            )
        }
    }

    override fun transferFlashTickets(
        userId: String,
        tickets: List<AXSTicket>,
        order: AXSOrder,
        recipient: AXSTransferRecipient,
        otpCookie: String?
    ): AXSCall<Unit, AXSOtpError> {
        return AXSCall {
            // Unlike sharing, all tickets go to the API in a single call.
            api.transferFlashTickets(tickets, order, userId, recipient, otpCookie)
        }
    }

    override fun recallFlashTickets(
        userId: String,
        tickets: List<AXSTicket>,
        order: AXSOrder
    ): AXSCall<Unit, AXSAuthorizationApiError> {
        return AXSCall {
            api.recallFlashTickets(tickets, order, userId)
        }
    }

    override fun getSellerFees(
        userId: String,
        ticketsIds: List<String>,
        pricePerTicket: Float,
        memberId: Long,
        mobileId: Long,
        region: AXSRegionData
    ): AXSCall<AXSSellerFees, AXSAuthorizationApiError> {
        return AXSCall {
            // userId moves from first to fifth position when passed to listingApi.
            listingApi.getSellerFees(
                ticketsIds,
                pricePerTicket,
                memberId,
                mobileId,
                userId,
                region
            )
        }
    }

    override fun listTicketsForSale(
        pricePerTicket: Float,
        order: AXSOrder,
        tickets: List<String>,
        splitFormat: AXSOfferListing.SplitFormat,
        expirationFormat: AXSOfferListing.ExpirationFormat,
        userId: String,
        memberId: Long,
        mobileId: Long,
        notes: String?
    ): AXSCall<AXSOfferListing, AXSListingFailedError> {
        return AXSCall {
            // listingApi expects tickets first and expirationFormat before splitFormat, the
            // reverse of this method's order.
            listingApi.listTicketsForSale(
                tickets,
                pricePerTicket,
                notes,
                expirationFormat,
                splitFormat,
                memberId,
                mobileId,
                order,
                userId
            )
        }
    }

    override fun retractListing(
        userId: String,
        listing: AXSOfferListing,
        order: AXSOrder
    ): AXSCall<Unit, AXSListingFailedError> {
        return AXSCall {
            listingApi.retractListing(listing, order, userId)
        }
    }

    override fun convertTicketsToFlash(
        userId: String,
        contextId: String,
        order: AXSOrder,
        tickets: List<AXSTicket>
    ): AXSCall<AXSConvertTicketsResponse, AXSAuthorizationApiError> {
        return AXSCall {
            // Tickets whose barcode is null are dropped without notice, so the converted set may
            // be smaller than the input, or empty.
            val barcodes = tickets.mapNotNull {
                it.barcode
            }
            // The region id comes from the order, not from any ticket.
            ticketsConversionApi.convertTickets(
                userId,
                contextId,
                barcodes,
                order.region.regionId
            )
        }
    }

    override fun checkConversionStatus(
        userId: String,
        order: AXSOrder,
        tickets: List<AXSTicket>
    ): AXSCall<AXSCheckConversionStatusResponse, AXSAuthorizationApiError> {
        return AXSCall {
            // This uses the same barcode filter as conversion, so status is asked for the same
            // tickets that a conversion would send.
            val barcodes = tickets.mapNotNull { it.barcode }
            ticketsConversionApi.checkConversionStatus(
                userId,
                barcodes,
                order.region.regionId
            )
        }
    }

    override fun requestRefund(
        userId: String,
        order: AXSOrder
    ): AXSCall<Boolean, AXSAuthorizationApiError> {
        return AXSCall {
            api.requestRefund(order, userId)
        }
    }

    override fun requestDonation(
        userId: String,
        order: AXSOrder,
        selectionCharityId: String
    ): AXSCall<Boolean, AXSAuthorizationApiError> {
        return AXSCall {
            // Forwards to the donate-refund endpoint with the charity id as the first argument.
            api.requestDonateRefund(selectionCharityId, order, userId)
        }
    }

    override fun getDonationsUrl(): String {
        // Returns the URL directly, with no AXSCall wrapper or error type.
        return api.getDonationsUrl()
    }

    override fun getWalletPassUri(profile: AXSUserProfile): AXSCall<String, AXSAuthorizationApiError> {
        return AXSCall {
            // The wallet pass URI is built from the whole user profile, and failures surface as an
            // authorization error.
            walletApi.getWalletPassUri(profile)
        }
    }
}
