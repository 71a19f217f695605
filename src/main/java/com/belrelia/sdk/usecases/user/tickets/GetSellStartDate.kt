/*
 * Finds the earliest future listing start date for a set of tickets, but only while none of the
 * available tickets can be sold yet. Available tickets are filtered first. If any of them is
 * already sellable, the whole list becomes null and the response is null.
 */
package com.belrelia.sdk.usecases.user.tickets

import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetSellStartDate(
    private val timeProvider: TimeProvider
) : SyncUseCase<GetSellStartDate.Request, GetSellStartDate.Response>() {

    override fun execute(request: Request): UseCase.Result<Response> {
        val currentTime = timeProvider.getCurrentTime()

        // A start date is only relevant while none of the available tickets can be sold yet
        val tickets = request.tickets.filter { it.status.isAvailable }
            .takeIf { nillableTickets ->
                nillableTickets.all { !it.canSell }
            }

        // Only dates strictly after the provider's current time are kept, and the earliest wins.
        // For example, with now at 10:00 and dates 09:00, 12:00 and 11:00, the result is 11:00. An
        // empty available list passes all(), so it reaches here and yields null.
        val sellStartDate = tickets?.map { it.listingStartDate }
            ?.filter { it.date != null && it.date!! > currentTime.date }
            ?.sortedBy { it.date }
            ?.firstOrNull()

        return UseCase.Result(data = Response(sellStartDate))
    }

    data class Request(val tickets: List<AXSTicket>) {
        constructor(ticket: AXSTicket) : this(listOf(ticket))
        constructor(order: AXSOrder) : this(order.tickets)
    }

    data class Response(val sellStartDate: AXSTime?)
}
