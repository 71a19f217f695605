package com.belrelia.sdk.usecases.user.tickets.selling

import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.tickets.PatchOrderHistory
import com.belrelia.sdk.usecases.user.tickets.PatchTicketsByPredicate

/**
 * Use:
 *      Retracts (removes) a listing of tickets in two steps:
 *      1. Retract the listing on the server.
 *      2. Mark the listed tickets of the order as available and store the patched order in the order history.
 *
 * Inputs:
 *      order: AXSOrder to which the tickets belong.
 *      listing: AXSOfferListing that should be retracted.
 */
class RetractListing(
        private val getCurrentUserProfile: GetCurrentUserProfile,
        private val patchTickets: PatchTicketsByPredicate,
        private val patchOrderHistory: PatchOrderHistory,
        private val repository: TicketsRepository
): AsyncUseCase<RetractListing.Request, RetractListing.Response>() {

    data class Request (val listing: AXSOfferListing, val order: AXSOrder)
    data class Response(val order: AXSOrder)

    override suspend fun execute(request: Request): Result<Response> {
        /**
         * Without a signed-in profile this returns no data and no error, and nothing is sent to
         * the server.
         */
        val user = getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile
                ?: return Result(null)

        val result = repository.retractListing(
                userId = user.id, listing = request.listing, order = request.order).executeAsync()

        /**
         * A failed retract stops here, so the local tickets stay unchanged. The repository error
         * is wrapped only when present.
         */
        if (result.data == null) return Result(null, result.error?.let { Error(it) })

        val updatedOrder = patchTickets(PatchTicketsByPredicate.Request(
                order = request.order,
                predicate = { it.listing?.id?.equals(request.listing.id) == true },
                patcher = { it.copy(status = AXSTicket.Status.Available) }))
                .data?.order

        /**
         * History is stored only if patching returned an order. Otherwise the response has no data
         * even though the server retract succeeded.
         */
        updatedOrder?.also { patchOrderHistory(PatchOrderHistory.Request(it)) }

        return Result(data = updatedOrder?.let { Response(it) })
    }
}
