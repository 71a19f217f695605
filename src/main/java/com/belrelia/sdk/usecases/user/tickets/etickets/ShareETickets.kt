/*
 * Shares an order's e-tickets with a recipient by looking up the current profile id, sending the
 * share through the tickets repository, then updating the local tickets and order history on
 * success. The steps run in a fixed order: the repository call needs the profile id, and the
 * history patch needs the order returned by the ticket patch.
 */
package com.belrelia.sdk.usecases.user.tickets.etickets

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.tickets.PatchOrderHistory
import com.belrelia.sdk.usecases.user.tickets.PatchTickets

class ShareETickets(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val patchTickets: PatchTickets,
    private val patchOrderHistory: PatchOrderHistory,
    private val repository: TicketsRepository,
) : AsyncUseCase<ShareETickets.Request, ShareETickets.Response>() {

    data class Request(
        val tickets: List<AXSTicket>,
        val order: AXSOrder,
        val recipientFirstName: String,
        val recipientLastName: String,
        val recipientEmail: String,
        val otpCookie: String? = null,
    )

    data class Response(
        val order: AXSOrder,
    )

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        /**
         * Without a profile id, nothing is sent and the result carries neither data nor error.
         */
        val lastname  = getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile?.id
            ?: return UseCase.Result(null)

        val call = repository.shareETickets(
            lastname,
            request.tickets,
            request.order,
            request.recipientFirstName,
            request.recipientLastName,
            request.recipientEmail,
            request.otpCookie
        )
        val response = call.executeAsync()

        /**
         * Non-null data means the share succeeded; that data is passed with the order into
         * PatchTickets.Request.
         */
        response.data?.let {
            val recipient = AXSTransferRecipient(
                name = null,
                email = request.recipientEmail,
                firstName = request.recipientFirstName,
                lastName = request.recipientLastName,
                message = null
            )
            // Mark every shared ticket and record who it was shared with
            val updateTicketsResponse = patchTickets(
                PatchTickets.Request(request.order, it) { ticket ->
                    ticket.copy(
                        status = AXSTicket.Status.Shared,
                        forwardedTo = recipient
                    )
                }
            ).data
            val updatedOrder = updateTicketsResponse?.order
            // History is patched only when the ticket patch returns an order; otherwise the
            // response is empty, with no error.
            updatedOrder?.let {
                patchOrderHistory(PatchOrderHistory.Request(it))
            }
            return UseCase.Result(updatedOrder?.let { Response(it) })
        }
        /**
         * Reached only when the share returned no data; the repository error, if any, is wrapped
         * in UseCase.Error.
         */
        return UseCase.Result(null, error = response.error?.let { UseCase.Error(it) })
    }
}
