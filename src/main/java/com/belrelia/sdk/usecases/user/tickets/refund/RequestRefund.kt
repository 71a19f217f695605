/*
 * Requests a refund of an order for the current user through the tickets repository. When the
 * server answers true, it patches the order's refund status to Requested. The steps run in order:
 * user id, repository call, then local patch.
 */
package com.belrelia.sdk.usecases.user.tickets.refund

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.repositories.user.tickets.TicketsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class RequestRefund(
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val patchOrderRefund: PatchOrderRefund,
    private val repository: TicketsRepository,
) :
    AsyncUseCase<RequestRefund.Request, RequestRefund.Response>() {

    data class Request(val order: AXSOrder)
    data class Response(val order: AXSOrder)

    override suspend fun execute(request: Request): Result<Response> {
        val userId = (getCurrentUserProfile(GetCurrentUserProfile.Request()).data)?.profile?.id ?: return Result()

        val response = repository.requestRefund(userId, request.order).executeAsync()

        /**
         * A null reply means the call failed, and its error, if any, is wrapped in UseCase.Error;
         * otherwise Result gets no error.
         */
        val data = response.data ?: return Result(error = response.error?.let { UseCase.Error(it) })

        /**
         * A false reply, or a patch that returns no order, returns Result() early.
         */
        return Result(
            Response(
                (if (data)
                    patchOrderRefund(
                        PatchOrderRefund.Request(
                            order = request.order,
                            refundStatus = AXSRefund.Status.Requested
                        )
                    ).data?.order
                else null) ?: return Result()
            )
        )
    }
}
