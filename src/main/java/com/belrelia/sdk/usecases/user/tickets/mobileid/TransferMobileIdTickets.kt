/*
 * Transfers tickets of an order to a recipient through the repository, then updates the local
 * copies to match. A permission check on the order runs first, then the user id is read from the
 * current profile. Only when the transfer call returns data are the listed tickets marked
 * Forwarded to the recipient. The resulting order is then written to order history.
 */
package com.belrelia.sdk.usecases.user.tickets.mobileid

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.tickets.PatchOrderHistory
import com.belrelia.sdk.usecases.user.tickets.PatchTickets

class TransferMobileIdTickets(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val patchTickets: PatchTickets,
    private val patchOrderHistory: PatchOrderHistory,
    private val isTransferAllowedForUser: IsTransferAllowedForUser,
    private val repository: TicketsRepository
) : AsyncUseCase<TransferMobileIdTickets.Request, TransferMobileIdTickets.Response>() {

    data class Request(
        val tickets: List<AXSTicket>,
        val order: AXSOrder,
        val recipient: AXSTransferRecipient,
        val otpCookie: String?
    )

    data class Response(val order: AXSOrder)

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val response = isTransferAllowedForUser(
            IsTransferAllowedForUser.Request(request.order)
        )

        /**
         * A denied transfer returns an empty result with no error, before the profile is read or
         * the network is called.
         */
        if (!response.data!!.isAllowed) return UseCase.Result(null)

        val userProfile = getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile
            ?: return UseCase.Result(null)

        /**
         * A profile without an id also ends with an empty result and no error.
         */
        val userId = userProfile.id
            ?: return UseCase.Result(null)

        /**
         * The one-time-password cookie is passed through unchanged and may be null.
         */
        val call = repository.transferFlashTickets(
            userId,
            request.tickets,
            request.order,
            request.recipient,
            request.otpCookie
        )

        val transferResponse = call.executeAsync()

        /**
         * A null data payload is the only failure signal; the repository error, if any, is wrapped
         * in the result, and the local tickets stay untouched.
         */
        if (transferResponse.data == null) {
            return UseCase.Result(null, transferResponse.error?.let { UseCase.Error(it) })
        }

        val order = patchTickets(
            PatchTickets.Request(
                request.order,
                request.tickets
            ) {
                // Each listed ticket records the request's recipient, so the local copy shows who
                // the ticket went to.
                it.copy(
                    status = AXSTicket.Status.Forwarded,
                    forwardedTo = request.recipient
                )
            }
        ).data?.order

        /**
         * Order history is patched only when ticket patching produced an order.
         */
        order?.let {
            patchOrderHistory(PatchOrderHistory.Request(it))
        }

        /**
         * A null patched order gives an empty result without an error, even though the transfer
         * went through.
         */
        return UseCase.Result(order?.let { Response(it) })
    }
}
