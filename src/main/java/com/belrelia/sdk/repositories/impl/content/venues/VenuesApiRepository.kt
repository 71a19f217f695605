/*
 * Adapts the venues API to the venues repository by looking up a venue by id, then keeping only
 * the entry in the returned venue list whose id matches. The error and response code of the inner
 * call pass through unchanged.
 */
package com.belrelia.sdk.repositories.impl.content.venues

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.models.ticketing.AXSTicketingVenue
import com.belrelia.sdk.repositories.content.venues.VenuesRepository

class VenuesApiRepository(
    private val api: VenuesApi
) : VenuesRepository {

    /**
     * When the list is missing or no venue id matches, the result data is null, but the error and
     * response code still come from the inner call.
     */
    override fun getVenueById(id: String): AXSCall<AXSTicketingVenue, AXSApiError> = AXSCall {
        val res = AXSCall { api.getVenueById(id) }.executeAsync()

        // The venues endpoint returns a list; pick the venue matching the requested id
        AXSRequest(
            res.data?.venues?.firstOrNull { venue ->
                venue.id == id
            },
            res.error,
            res.responseCode
        )
    }
}
