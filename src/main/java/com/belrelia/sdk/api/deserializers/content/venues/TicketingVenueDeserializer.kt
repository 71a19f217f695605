package com.belrelia.sdk.api.deserializers.content.venues

import com.belrelia.sdk.core.api.optJsonArray
import com.belrelia.sdk.core.api.optJsonObject
import com.belrelia.sdk.core.api.optDouble
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.ticketing.AXSTicketingVenue
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/** Maps raw ticketing venue JSON to [AXSTicketingVenue]. */
class TicketingVenueDeserializer : JsonDeserializer<AXSTicketingVenue> {
    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSTicketingVenue {
        // A root that is not a JSON object throws here.
        val obj = root.asJsonObject
        // Only "venueId" is required, and without it the call throws. Other fields fall back to
        // null, and name to an empty string. The media file name comes from the "14" entry of
        // "media" and is null when either is absent.
        return AXSTicketingVenue(
            id = obj["venueId"].asString,
            name = optString(obj, "title") ?: "",
            addressLine = optString(obj, "address_line"),
            address = optString(obj, "address"),
            city = optString(obj, "city"),
            state = optString(obj, "state"),
            postalCode = optString(obj, "postalCode"),
            country = optString(obj, "country"),
            locationTitle = optString(obj, "url"),
            venueUrl = optString(obj, "venueUrl"),
            phone = optString(obj, "phone1"),
            latitude = optDouble(obj, "latitude"),
            longitude = optDouble(obj, "longitude"),
            timeZone = optString(obj, "timezone"),
            mediaFileName = (obj["media"] as? JsonObject)?.asJsonObject?.let { m -> optJsonObject(m, "14") }?.let { optString(it, "file_name") },
            safetyIconUrl = optString(obj, "safetyIconUrl"),
            // The website link is the entry with link type "51"
            websiteLink = optJsonArray(obj, "links")?.firstOrNull { optString(it.asJsonObject, "link_type_id") == "51" }?.asJsonObject?.let { optString(it, "link_href") },
        )
    }
}
