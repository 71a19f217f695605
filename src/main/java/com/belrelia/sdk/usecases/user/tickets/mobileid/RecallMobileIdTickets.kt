/*
 * Recalls forwarded tickets of an order through the repository, then updates the local copies. The
 * user id comes from the current profile; only when the recall call returns data are the listed
 * tickets patched back to Available, and the resulting order is then written to order history.
 */
package com.belrelia.sdk.usecases.user.tickets.mobileid

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.tickets.PatchOrderHistory
import com.belrelia.sdk.usecases.user.tickets.PatchTickets

class RecallMobileIdTickets(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val patchTickets: PatchTickets,
    private val patchOrderHistory: PatchOrderHistory,
    private val repository: TicketsRepository
) : AsyncUseCase<RecallMobileIdTickets.Request, RecallMobileIdTickets.Response>() {

    data class Request(val tickets: List<AXSTicket>, val order: AXSOrder)

    data class Response(val order: AXSOrder)

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        /**
         * A missing profile or profile id ends with an empty result and no error, before any
         * repository call is made.
         */
        val userProfile = getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile
            ?: return UseCase.Result(null)

        val userId = userProfile.id
            ?: return UseCase.Result(null)

        val call = repository.recallFlashTickets(
            userId,
            request.tickets,
            request.order
        )

        val response = call.executeAsync()

        /**
         * Only a null data payload counts as failure; the repository error, if present, is wrapped
         * into the result and no tickets are patched.
         */
        if (response.data == null) {
            return UseCase.Result(null, response.error?.let { UseCase.Error(it) })
        }

        val order = patchTickets(
            PatchTickets.Request(
                request.order,
                request.tickets
            ) {
                // Each listed ticket is made available again, and its forward recipient is
                // cleared.
                it.copy(status = AXSTicket.Status.Available, forwardedTo = null)
            }
        ).data?.order

        /**
         * The order history is updated only when patching produced an order; the value this call
         * returns is not used.
         */
        order?.let {
            patchOrderHistory(PatchOrderHistory.Request(it))
        }

        /**
         * If patching yields no order, the caller gets an empty result without an error even
         * though the recall succeeded.
         */
        return UseCase.Result(order?.let { Response(it) })
    }
}
