/*
 * Fetches one page of events that match the given categories from the events repository. It
 * returns the result's meta info and event list, or the repository error, as a use-case result.
 * The request fields are forwarded in order, and only the start date is filled in here when it is
 * absent.
 */
package com.belrelia.sdk.usecases.content.events

import com.belrelia.sdk.api.models.content.events.AXSMetaInfo
import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.ticketing.AXSTicketingCategory
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.repositories.content.events.EventsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

import java.util.Date

class GetEventByCategories(
    private val repository: EventsRepository,
    private val timeProvider: TimeProvider
) : AsyncUseCase<GetEventByCategories.Request, GetEventByCategories.Response>() {

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        // A null start falls back to the current time from TimeProvider, so by default the query
        // begins now. A null end or location is forwarded as null.
        val response = repository.getEventsForCategories(
            request.categories,
            request.page,
            request.rows,
            request.start ?: Date(timeProvider.getCurrentTimeInMillis()),
            request.end,
            request.location
        ).executeAsync()
        return UseCase.Result(
            data = response.data?.let {
                // Meta and events are copied straight from the repository's data into the
                // Response.
                Response(it.meta, it.events)
            },
            error = response.error?.let { UseCase.Error(it) }
        )
    }

    data class Request(
        val categories: List<AXSTicketingCategory>,
        val page: Int,
        val rows: Int,
        val start: Date?,
        val end: Date?,
        val location: AXSLocation?
    )

    data class Response(
        val meta: AXSMetaInfo,
        val events: List<AXSTicketingEvent>
    )
}
