/*
 * Turns one home-feed event JSON object into the smaller AXSTicketingHomeEvent, taking its start
 * time only from the UTC field.
 */
package com.belrelia.sdk.api.deserializers.content.events

import com.belrelia.sdk.core.api.optBoolean
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.models.ticketing.AXSTicketingHomeEvent
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads an event of the home page feed; "id" and "title" are required. */
class TicketingHomeEventDeserializer : JsonDeserializer<AXSTicketingHomeEvent> {
    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSTicketingHomeEvent {
        val json = root.asJsonObject
        // Unlike TicketingEventDeserializer, venueName is forced to "" rather than null and both
        // flags default to false, so callers get non-null values for these. url and imageUrl stay
        // nullable.
        return AXSTicketingHomeEvent(
            id = json["id"].asString,
            title = json["title"].asString,
            url = json.optString("url"),
            startTime = AXSTime(json.optString("eventDateTimeUTC"), "UTC"),
            imageUrl = json.optString("imageUrl"),
            venueName = json.optString("venueName").orEmpty(),
            dateOnly = json.optBoolean("dateOnly") ?: false,
            hideEventTime = json.optBoolean("hideEventTime") ?: false,
        )
    }
}
