/*
 * Gets an artist's events by running GetArtistById and keeping only the events of the returned
 * artist. The lookup's error is passed through unchanged.
 */
package com.belrelia.sdk.usecases.content.artists

import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.usecases.base.AsyncUseCase
import com.belrelia.sdk.usecases.base.UseCase

class GetEventsForArtist(
    private val getArtistById: GetArtistById
) : AsyncUseCase<GetEventsForArtist.Request, GetEventsForArtist.Response>() {

    override suspend fun execute(request: Request): UseCase.Result<Response> {
        val result = getArtistById.invoke(GetArtistById.Request(request.artistId))
        // Data is null whenever the lookup returned no artist or no events. The error is already a
        // UseCase.Error, so it is reused as it is.
        return UseCase.Result(
            data = result.data?.artist?.events?.let { events -> Response(events) },
            error = result.error
        )
    }

    data class Request(
        val artistId: String
    )

    data class Response(
        val events: List<AXSTicketingEvent>
    )
}
