/*
 * Fetches one page of rescheduled events for a ticketing category by passing each request field
 * unchanged to the events repository and suspending on executeAsync, then repackages the outcome
 * as a use-case result.
 */
package com.belrelia.sdk.usecases.content.events.rescheduled

import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.ticketing.AXSTicketingCategory
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.repositories.content.events.EventsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetRescheduledEventsForCategory(
  private val repository: EventsRepository
) : AsyncUseCase<GetRescheduledEventsForCategory.Request, GetRescheduledEventsForCategory.Response>() {

  data class Request(
    val category: AXSTicketingCategory,
    val page: Int,
    val rows: Int,
    val location: AXSLocation?
  )

  data class Response(
    val events: List<AXSTicketingEvent>
  )

  override suspend fun execute(request: Request): UseCase.Result<Response> {
    val response = repository.getRescheduledEventsForCategory(
      category = request.category,
      page = request.page,
      rows = request.rows,
      location = request.location
    ).executeAsync()

    /**
     * Data and error are mapped independently, each only when non-null, so the result carries
     * whatever combination of the two the repository returned.
     */
    return UseCase.Result(
      data = response.data?.let { Response(it) },
      error = response.error?.let { UseCase.Error(it) }
    )
  }
}
