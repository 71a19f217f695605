/*
 * Declares a lookup of a single ticketing venue by id that fails with AXSApiError.
 */
package com.belrelia.sdk.repositories.content.venues

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.models.ticketing.AXSTicketingVenue

interface VenuesRepository {
    fun getVenueById(id: String): AXSCall<AXSTicketingVenue, AXSApiError>
}
