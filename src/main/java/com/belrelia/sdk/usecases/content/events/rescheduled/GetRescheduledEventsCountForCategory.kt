/*
 * Asks the events repository how many rescheduled events exist in one category, optionally
 * narrowed by location. It returns that number in a Response beside any error.
 */
package com.belrelia.sdk.usecases.content.events.rescheduled

import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.ticketing.AXSTicketingCategory
import com.belrelia.sdk.repositories.content.events.EventsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

/**
 * Retrieves the count of rescheduled events for a given category.
 */
class GetRescheduledEventsCountForCategory(
    private val repository: EventsRepository,
) : AsyncUseCase<GetRescheduledEventsCountForCategory.Request, GetRescheduledEventsCountForCategory.Response>() {

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val result = repository.getRescheduledEventsCountForCategory(
            category = request.category,
            location = request.location
        ).executeAsync()

        // Null data gives a null response rather than a count of zero, so callers can tell a
        // missing answer from zero events.
        val response = result.data?.let {
            Response(count = it)
        }
        val error = result.error?.let { UseCase.Error(it) }
        // Data and error are each copied across only when present.
        return UseCase.Result(response, error)
    }

    data class Request(
        val category: AXSTicketingCategory,
        val location: AXSLocation?,
    )

    data class Response(
        val count: Int,
    )
}
