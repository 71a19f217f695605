/*
 * Patches a chosen set of tickets in an order by reducing them to their ids and handing the work
 * to PatchTicketsById, which returns the updated order. Only ids are passed on, so which tickets
 * are patched depends on matching ids, not on the ticket objects given.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Patches the given tickets and returns the order containing them
 */
class PatchTickets(
    private val patchTicketsById: PatchTicketsById
) : SyncUseCase<PatchTickets.Request, PatchTickets.Response>() {

    data class Request(
        val order: AXSOrder,
        val ticketsToUpdate: List<AXSTicket>,
        val patcher: (AXSTicket) -> AXSTicket
    )

    data class Response(
        val order: AXSOrder
    )

    override fun execute(request: Request): UseCase.Result<Response> {
        /**
         * Duplicate ids are kept as they are, and an empty list gives an empty id list.
         */
        val ticketIds = request.ticketsToUpdate.map { it.id }

        val result = patchTicketsById.invoke(
            PatchTicketsById.Request(
                order = request.order,
                ticketsIds = ticketIds,
                patcher = request.patcher
            )
        ).data

        /**
         * Null data from the delegate, or a null order in it, yields a result with null data.
         */
        return UseCase.Result(
            result?.order?.let { Response(it) }
        )
    }

}
