package com.belrelia.sdk.api.models.content.events

import com.belrelia.sdk.models.ticketing.AXSTicketingEvent

/**
 * Wrapper for list of [AXSTicketingEvent] and [AXSMetaInfo]
 */
data class AXSEventsResponse(
    val meta: AXSMetaInfo,
    val events: List<AXSTicketingEvent>
)
