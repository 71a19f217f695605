/*
 * Combined search answer: a total count, an untyped top match, and optional lists of artists,
 * events and venues.
 */
package com.belrelia.sdk.api.models.search

import com.belrelia.sdk.models.ticketing.AXSTicketingArtist
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.models.ticketing.AXSTicketingVenue

data class SearchByCategoryResult(
    val totalResultsCount: Int,
    val topMatch: Any?,
    val artists: List<AXSTicketingArtist>?,
    val events: List<AXSTicketingEvent>?,
    val venues: List<AXSTicketingVenue>?
)
