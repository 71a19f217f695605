/*
 * Returns the upcoming order whose event has the earliest UTC start, as listed by the upcoming
 * events use case.
 */
package com.belrelia.sdk.usecases.user.tickets.upcoming

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.usecases.base.SyncUseCase

/**
 * Use:
 *      Picks the upcoming order whose event starts first.
 */

class GetMostActualEvent(
        private val getUpcomingEvents: GetUpcomingEvents
): SyncUseCase<GetMostActualEvent.Request, GetMostActualEvent.Response>() {

    class Request
    data class Response(val order: AXSOrder?)

    override fun execute(request: Request): Result<Response> {
        /**
         * The !! throws if that use case returns no data; with no upcoming orders, minByOrNull
         * gives null, so Response.order is null.
         */
        val upcomingEvent = getUpcomingEvents(GetUpcomingEvents.Request()).data!!
                .orders
                .minByOrNull { order -> order.event.startDateUTC }

        return Result(Response(
                order = upcomingEvent,
        ))
    }
}
