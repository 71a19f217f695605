/*
 * Turns an order's refund into a donation to a chosen charity. It reads the current user's id,
 * sends the donation request through the tickets repository and, on a true reply, patches the
 * order's refund status to DonationPending. A missing user id, a false reply or no patched order
 * all end in Result() with nothing passed in.
 */
package com.belrelia.sdk.usecases.user.tickets.refund

import com.belrelia.sdk.models.AXSCharity
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class RequestDonation(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val patchOrderRefund: PatchOrderRefund,
    private val repository: TicketsRepository,
) :
    AsyncUseCase<RequestDonation.Request, RequestDonation.Response>() {

    data class Request(val order: AXSOrder, val targetCharity: AXSCharity)
    data class Response(val order: AXSOrder)

    override suspend fun execute(request: Request): Result<Response> {
        val userId = (getCurrentUserProfile(GetCurrentUserProfile.Request()).data)?.profile?.id ?: return Result()

        val response = repository.requestDonation(userId, request.order, request.targetCharity.id).executeAsync()

        /**
         * A null Boolean reply means the repository call failed, and its error, if present, is
         * wrapped in UseCase.Error.
         */
        val data = response.data ?: return Result(error = response.error?.let { UseCase.Error(it) })

        /**
         * The elvis return leaves execute from inside the constructor argument, so no Response is
         * built, and the patch's own error is not carried over.
         */
        return Result(
            Response(
                (if (data)
                    patchOrderRefund(
                        PatchOrderRefund.Request(
                            order = request.order,
                            refundStatus = AXSRefund.Status.DonationPending
                        )
                    ).data?.order
                else null) ?: return Result()
            )
        )
    }
}
