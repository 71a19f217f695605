/*
 * Lists some of an order's tickets for sale. It first looks up seller attributes for the order,
 * because their user, member and mobile ids feed the repository listing call. After a successful
 * listing, it marks the given tickets Listed with the new listing attached, then patches order
 * history with the updated order. Response data is present only when both the listing and the
 * ticket patch produce a result.
 */
package com.belrelia.sdk.usecases.user.tickets.selling

import com.belrelia.sdk.api.models.user.tickets.listing.AXSListingFailedError
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.tickets.PatchOrderHistory
import com.belrelia.sdk.usecases.user.tickets.PatchTicketsById

class ListTicketsForSale(
    private val getSellerAttributes: GetSellerAttributes,
    private val patchTickets: PatchTicketsById,
    private val patchOrderHistory: PatchOrderHistory,
    private val repository: TicketsRepository
) : AsyncUseCase<ListTicketsForSale.Request, ListTicketsForSale.Response>() {

    data class Request(
        val pricePerTicket: Float,
        val order: AXSOrder,
        val ticketIds: List<String>,
        val splitFormat: AXSOfferListing.SplitFormat,
        val expirationFormat: AXSOfferListing.ExpirationFormat,
        val notes: String?
    )

    data class Response(
        val order: AXSOrder,
        val listing: AXSOfferListing
    )

    override suspend fun execute(request: Request): Result<Response> {
        /**
         * Any null seller-attributes result becomes a listing failure flagged unauthorized, and
         * the repository is not called.
         */
        val sellerAttributes = getSellerAttributes(
            GetSellerAttributes.Request(request.order)
        ).data ?: return Result(
            error = UseCase.Error(
                AXSListingFailedError().with {
                    unauthorized = true
                }
            )
        )
        val response = repository.listTicketsForSale(
            request.pricePerTicket, request.order, request.ticketIds,
            request.splitFormat, request.expirationFormat, sellerAttributes.userId,
            sellerAttributes.memberId, sellerAttributes.mobileId, request.notes
        ).executeAsync()

        return response.data?.let { listing ->
            //orderPatchResponse is NULL if the patch call fails; errors from the patch call are ignored
            val orderPatchResponse = patchTickets(
                PatchTicketsById.Request(
                    request.order, request.ticketIds, { ticket: AXSTicket ->
                        ticket.copy(
                            status = AXSTicket.Status.Listed,
                            listing = response.data
                        )
                    }
                )
            ).data

            // Order history is patched only when the ticket patch returned an order, and the
            // outcome of this call is not checked.
            orderPatchResponse?.order?.let {
                patchOrderHistory(PatchOrderHistory.Request(it))
            }

            // If the ticket patch gave no order, this Result has null data and no error, even
            // though the listing call already succeeded.
            Result(
                data = orderPatchResponse?.order?.let {
                    Response(it, listing)
                }
            )

        } ?: Result(
            error = response.error?.let { Error(it) }
        )
    }
}
