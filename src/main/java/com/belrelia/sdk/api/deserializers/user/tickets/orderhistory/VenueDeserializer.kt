/*
 * Maps a venue JSON object into an AXSVenue in which every field is optional, so missing keys
 * leave nulls instead of failing the parse.
 */
package com.belrelia.sdk.api.deserializers.user.tickets.orderhistory

import com.belrelia.sdk.core.api.optDouble
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSVenue
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class VenueDeserializer : JsonDeserializer<AXSVenue> {
    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSVenue? {
        val json = root.asJsonObject

        // title is the only field turned into an empty string when absent; the identifier comes
        // from venueId and the safety URL from safetyIconUrl.
        return AXSVenue(
            id = json.optString("venueId"),
            title = json.optString("title").orEmpty(),
            city = json.optString("city"),
            state = json.optString("state"),
            latitude = json.optDouble("latitude"),
            longitude = json.optDouble("longitude"),
            url = json.optString("venueUrl"),
            venueSafetyUrl = json.optString("safetyIconUrl"),
        )
    }
}
