/*
 * Gson model for a response with two nullable event sections, featured and near-you, either of
 * which may be null; only the near-you section carries meta info.
 */
package com.belrelia.sdk.api.models.content.events

import com.belrelia.sdk.models.ticketing.AXSTicketingHomeEvent
import com.google.gson.annotations.SerializedName

data class HomeEventsResponse(
    @SerializedName("featuredEvents")
    val featuredEvents: EventsWrapper?,
    @SerializedName("eventsNearYou")
    val eventsNearYou: EventsNearYouWrapper?
) {
    data class EventsWrapper(
        @SerializedName("events")
        val events: List<AXSTicketingHomeEvent>
    )

    /**
     * Unlike the featured section, this one pairs its events with a meta total.
     */
    data class EventsNearYouWrapper(
        @SerializedName("meta")
        val meta: AXSMetaInfo,
        @SerializedName("events")
        val events: List<AXSTicketingHomeEvent>
    )
}
