/*
 * Fetches one page of home-screen events from the events repository and splits the payload into
 * featured events, nearby events and paging metadata. execute waits for the repository call, then
 * maps any data into a Response and any error into UseCase.Error.
 */
package com.belrelia.sdk.usecases.content.events

import com.belrelia.sdk.api.models.content.events.AXSMetaInfo
import com.belrelia.sdk.models.AXSLocation
import com.belrelia.sdk.models.ticketing.AXSTicketingHomeEvent
import com.belrelia.sdk.repositories.content.events.EventsRepository
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetHomeEvents(private val repository: EventsRepository) :
    AsyncUseCase<GetHomeEvents.Request, GetHomeEvents.Response>() {

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val result = repository.getEventsWithPage(
            page = request.page,
            rows = request.rows,
            location = request.location
        ).executeAsync()

        // If data is present but a section is null, the lists fall back to empty and meta falls
        // back to AXSMetaInfo(0). The meta value comes only from the nearby section.
        val response = result.data?.let {
            Response(
                featuredEvents = it.featuredEvents?.events ?: emptyList(),
                eventsNearYou = it.eventsNearYou?.events ?: emptyList(),
                meta = it.eventsNearYou?.meta ?: AXSMetaInfo(0)
            )
        }
        val error = result.error?.let { UseCase.Error(it) }
        // Response and error are set independently, so a result may carry both or neither.
        return UseCase.Result(response, error)
    }

    data class Request(
        val page: Int,
        val rows: Int,
        val location: AXSLocation?,
    )

    data class Response(
        val featuredEvents: List<AXSTicketingHomeEvent>,
        val eventsNearYou: List<AXSTicketingHomeEvent>,
        val meta: AXSMetaInfo,
    )
}
