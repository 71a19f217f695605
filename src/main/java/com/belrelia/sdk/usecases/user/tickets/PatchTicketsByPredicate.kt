/*
 * Finds the stored order by the request order's unique id, passes each ticket that satisfies the
 * predicate through the patcher, and returns a copy of that order with the resulting tickets.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class PatchTicketsByPredicate(private val findOrderById: FindOrderById) : SyncUseCase<PatchTicketsByPredicate.Request, PatchTicketsByPredicate.Response>() {
    override fun execute(request: Request): UseCase.Result<Response> {
        // Only the id comes from the request order; the tickets come from the order found here.
        val response: FindOrderById.Response? = findOrderById(FindOrderById.Request(request.order.uniqueOrderId)).data
        response?.order?.also {
            // Patch matching tickets; a patcher returning null drops the ticket
            val patched = it.tickets
                .map { ticket -> if (request.predicate(ticket)) request.patcher(ticket) else ticket }
                .mapNotNull { ticket -> ticket }
            return UseCase.Result(data = Response(order = it.copy(tickets = patched)))
        }
        return UseCase.Result(data = null)
    }

    data class Request(
        val order: AXSOrder,
        val predicate: (AXSTicket) -> Boolean, val patcher: (AXSTicket) -> AXSTicket?
    )

    data class Response(val order: AXSOrder)
}
