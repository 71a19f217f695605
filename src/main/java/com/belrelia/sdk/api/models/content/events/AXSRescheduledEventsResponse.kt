/*
 * Pairs response meta info with an event list that may be null.
 */
package com.belrelia.sdk.api.models.content.events

import com.belrelia.sdk.models.ticketing.AXSTicketingEvent

data class AXSRescheduledEventsResponse(
    val meta: AXSMetaInfo,
    val event: List<AXSTicketingEvent>?
)
