/*
 * Fetches one page of ticketing events for a venue id from the events repository and returns them
 * as a use-case result. Page and rows are passed through unchanged, and the awaited response has
 * its data and error mapped separately.
 */
package com.belrelia.sdk.usecases.content.events

import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.repositories.content.events.EventsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetEventsForVenue(
    private val repository: EventsRepository
) : AsyncUseCase<GetEventsForVenue.Request, GetEventsForVenue.Response>() {

    data class Request(val venueId: String, val page: Int, val rows: Int)
    data class Response(val events: List<AXSTicketingEvent>)

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val response = this.repository.getEventsForVenue(
            venueId = request.venueId,
            page = request.page,
            rows = request.rows
        ).executeAsync()
        /**
         * A null event list yields a null Response, not an empty list.
         */
        return UseCase.Result(
            data = response.data?.let { Response(events = it) },
            error = response.error?.let { UseCase.Error(e = it) },
        )
    }
}
