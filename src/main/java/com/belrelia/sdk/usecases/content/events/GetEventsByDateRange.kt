/*
 * Fetches a page of ticketing events within a date range, optionally filtered by location, and
 * returns them as a use-case result. A missing start date is filled in from the injected time
 * provider, while a missing end date is passed on as null.
 */
package com.belrelia.sdk.usecases.content.events

import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.repositories.content.events.EventsRepository
import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

import java.util.Date

class GetEventsByDateRange(
    private val repository: EventsRepository,
    private val timeProvider: TimeProvider
) : AsyncUseCase<GetEventsByDateRange.Request, GetEventsByDateRange.Response>() {

    data class Request(val page: Int, val rows: Int, val startDate: Date?, val endDate: Date?, val location: AXSLocation?)
    data class Response(val events: List<AXSTicketingEvent>)

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        /**
         * Without a start date, the range is anchored at the provider's current time in
         * milliseconds; a given start date is used as is, even if it lies in the past.
         */
        val start = request.startDate ?: Date(timeProvider.getCurrentTimeInMillis())
        val response = this.repository.getEventsFrom(
            page = request.page,
            rows = request.rows,
            start = start,
            end = request.endDate,
            location = request.location
        ).executeAsync()

        /**
         * Each of data and error maps to null when the repository side is null.
         */
        return UseCase.Result(
            data = response.data?.let { Response(events = it) },
            error = response.error?.let { UseCase.Error(e = it) },
        )
    }
}
