/*
 * Asks the events repository for featured rescheduled events in one category, optionally narrowed
 * by location. execute suspends on executeAsync, then wraps the returned list in a Response and
 * any error in UseCase.Error.
 */
package com.belrelia.sdk.usecases.content.events.rescheduled

import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.ticketing.AXSTicketingCategory
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.repositories.content.events.EventsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Retrieves featured rescheduled events for a given category.
 */
class GetFeaturedRescheduledEventsForCategory(
    private val repository: EventsRepository,
) : AsyncUseCase<GetFeaturedRescheduledEventsForCategory.Request, GetFeaturedRescheduledEventsForCategory.Response>() {

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val result = repository.getFeaturedRescheduledEventsForCategory(
            category = request.category,
            location = request.location
        ).executeAsync()

        // The list is passed through unchanged. Null data yields a null response rather than an
        // empty list.
        val response = result.data?.let {
            Response(events = it)
        }
        val error = result.error?.let { UseCase.Error(it) }
        return UseCase.Result(response, error)
    }

    /**
     * A null location is forwarded to the repository as is.
     */
    data class Request(
        val category: AXSTicketingCategory,
        val location: AXSLocation?,
    )

    data class Response(
        val events: List<AXSTicketingEvent>,
    )
}
