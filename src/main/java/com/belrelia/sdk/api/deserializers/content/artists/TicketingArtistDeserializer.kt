/*
 * Turns one performer JSON object into an AXSTicketingArtist. Each item of its "events" array goes
 * back through the Gson context, so the nested events are built by the adapter that Gson instance
 * has for AXSTicketingEvent.
 */
package com.belrelia.sdk.api.deserializers.content.artists

import com.belrelia.sdk.core.api.optInt
import com.belrelia.sdk.core.api.optJsonArray
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.ticketing.AXSTicketingCategory
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.models.ticketing.AXSTicketingArtist
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a performer with its upcoming events; "id" and "title" are required. */
class TicketingArtistDeserializer : JsonDeserializer<AXSTicketingArtist> {
    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSTicketingArtist {
        val json = root.asJsonObject
        // A missing "id" or "title" makes json[...] return null, and .asString then throws, so the
        // whole artist fails. A numeric id such as 42 comes out as "42".
        return AXSTicketingArtist(
            id = json["id"].asString,
            name = json["title"].asString,
            category = AXSTicketingCategory.fromValue(json.optInt("majorCategoryId") ?: 0),
            bio = json.optString("bio"),
            url = json.optString("url"),
            imageUrl = json.optString("imageUrl"),
            events = json.optJsonArray("events")?.map {
                // A missing "events" array gives an empty list, never null.
                context.deserialize<AXSTicketingEvent>(it, AXSTicketingEvent::class.java)
            } ?: emptyList(),
        )
    }
}
