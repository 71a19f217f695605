/*
 * Exposes artist lookup by ID as an AXSCall that runs the performer request and narrows the
 * response to one artist.
 */
package com.belrelia.sdk.repositories.impl.content.artists

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.ticketing.AXSTicketingArtist
import com.belrelia.sdk.repositories.content.artists.ArtistsRepository

internal class ArtistsApiRepository(private val api : ArtistsApi) : ArtistsRepository {


    override fun getArtistById(id: String): AXSCall<AXSTicketingArtist, AXSApiError> =
      AXSCall {
        val getEventsResponse = AXSCall {
          api.getArtistById(id)
        }.executeAsync()
        // Picks the first artist whose id equals the requested id, giving null data when none
        // match, and passes the error and response code through unchanged.
        AXSRequest(
          getEventsResponse.data?.artists?.firstOrNull { it.id == id },
          getEventsResponse.error,
          getEventsResponse.responseCode
        )
      }
}
