/*
 * Turns a list of ticket ids into a membership predicate and delegates the patch to
 * PatchTicketsByPredicate, passing the patcher unchanged and wrapping the order it returns.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Patches the order's tickets whose IDs are in the given list
 */
class PatchTicketsById(
    private val patchTicketsByPredicate: PatchTicketsByPredicate
) : SyncUseCase<PatchTicketsById.Request, PatchTicketsById.Response>() {

    data class Request(
        val order: AXSOrder,
        val ticketsIds: List<String>,
        val patcher: (AXSTicket) -> AXSTicket
    )

    data class Response(
        val order: AXSOrder
    )

    override fun execute(request: Request): UseCase.Result<Response> {
        val result = patchTicketsByPredicate.invoke(
            PatchTicketsByPredicate.Request(
                order = request.order,
                predicate = { ticket -> ticket.id in request.ticketsIds },
                patcher = request.patcher
            )
        ).data

        /**
         * Null data, or a null order, from the predicate use case yields a result with null data.
         */
        return UseCase.Result(
            result?.order?.let { Response(it) }
        )
    }
}
