/*
 * Converts selected tickets of an order through the repository for the current user, then patches
 * the locally held order and its order history to match. Control runs from the profile lookup to
 * the event id taken from the order, the repository call, the error checks on the reply, the
 * ticket patch and the history patch. Each failed step returns early with no Response, and only a
 * non-null patched order ends up in the Response.
 */
package com.belrelia.sdk.usecases.user.tickets.etickets.conversion

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.tickets.PatchOrderHistory
import com.belrelia.sdk.usecases.user.tickets.PatchTicketsByPredicate

class ConvertToDigital(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val patchTickets: PatchTicketsByPredicate,
    private val patchOrderHistory: PatchOrderHistory,
    private val repository: TicketsRepository
) : AsyncUseCase<ConvertToDigital.Request, ConvertToDigital.Response>() {

    data class Request(
        val tickets: List<AXSTicket>,
        val order: AXSOrder
    )

    data class Response(
        val order: AXSOrder
    )

    override suspend fun execute(request: Request): Result<Response> {
        val profileResult = getCurrentUserProfile(GetCurrentUserProfile.Request())

        val profile: AXSUserProfile = profileResult.data?.profile
            ?: return Result(null)

        /**
         * The order's contextId is sent as the event id; without it the use case returns
         * Result(null) and makes no repository call.
         */
        val eventId = request.order.contextId ?: return Result(null)

        val call = repository.convertTicketsToFlash(
            profile.id,
            eventId,
            request.order,
            request.tickets
        )

        val convertResponse = call.executeAsync()
        if (convertResponse.data == null)
            return Result(
                null,
                Error(convertResponse.error)
            )

        /**
         * A reply can carry data and still report an error string, which is wrapped in a
         * RuntimeException so the caller still sees a failed Result.
         */
        val flashTicketError = convertResponse.data?.error
        if (flashTicketError != null)
            return Result(
                null,
                Error(
                    RuntimeException(flashTicketError)
                )
            )

        /**
         * Only tickets equal to one in request.tickets match the predicate, and the second lambda
         * returns null for any argument.
         */
        val patchTicketsResponse = patchTickets(
            PatchTicketsByPredicate.Request(
                request.order,
                {
                    ticket ->
                    ticket in request.tickets
                },
                {
                    _ -> null
                }
            )
        )

        /**
         * Order history is patched only when the ticket patch produced an order; otherwise the
         * Result holds no Response.
         */
        val apiOrder = patchTicketsResponse.data?.order
        if (apiOrder != null)
            patchOrderHistory(PatchOrderHistory.Request(apiOrder))

        return Result(
            apiOrder
                ?.let { Response(it) }
        )
    }
}
