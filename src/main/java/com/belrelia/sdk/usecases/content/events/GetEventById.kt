/*
 * Fetches one ticketing event by its id from the events repository and returns it as a use-case
 * result, awaiting the repository call with executeAsync.
 */
package com.belrelia.sdk.usecases.content.events

import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.repositories.content.events.EventsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetEventById(
    private val repository: EventsRepository
) : AsyncUseCase<GetEventById.Request, GetEventById.Response>() {

    data class Request(val eventId: String)
    data class Response(val event: AXSTicketingEvent)

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val response = this.repository.getEventById(eventId = request.eventId).executeAsync()
        /**
         * Data and error are mapped separately, so a null on either side passes through as null
         * rather than as an empty value.
         */
        return UseCase.Result(
            data = response.data?.let { Response(event = it) },
            error = response.error?.let { UseCase.Error(e = it) },
        )
    }
}
