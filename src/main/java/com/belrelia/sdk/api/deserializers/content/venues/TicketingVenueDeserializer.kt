/*
 * Gson deserializer that turns one ticketing venue JSON object into an AXSTicketingVenue. Flat
 * string and number fields are read directly through the opt helpers. The image file name is dug
 * out of the nested media object, and the policy link is found by scanning the links array.
 */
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
        // Root must be a JSON object, because asJsonObject throws for any other element type.
        val obj = root.asJsonObject
        // Only venueId is required: obj["venueId"] yields null when the key is absent, so asString
        // fails instead of defaulting. The title falls back to an empty string, while the other
        // fields stay nullable. For imageUrl, media must be an object (the as? cast otherwise
        // gives null), and then the entry "14" and its file_name must exist, or the result is
        // null. For policyLink, firstOrNull takes the first matching link, and each link scanned
        // must be an object or asJsonObject throws.
        return AXSTicketingVenue(
            id = obj["venueId"].asString,
            title = obj.optString("title") ?: "",
            addressLine = obj.optString("address_line"),
            address = obj.optString("address"),
            city = obj.optString("city"),
            state = obj.optString("state"),
            postalCode = obj.optString("postalCode"),
            country = obj.optString("country"),
            url = obj.optString("url"),
            venueUrl = obj.optString("venueUrl"),
            phone = obj.optString("phone1"),
            latitude = obj.optDouble("latitude"),
            longitude = obj.optDouble("longitude"),
            timezone = obj.optString("timezone"),
            imageUrl = (obj["media"] as? JsonObject)?.let { m -> m.optJsonObject("14") }?.let { it.optString("file_name") },
            venueSafetyUrl = obj.optString("safetyIconUrl"),
            // The website link is the entry with link type "51"
            policyLink = obj.optJsonArray("links")?.firstOrNull { it.asJsonObject.optString("link_type_id") == "51" }?.asJsonObject?.let { it.optString("link_href") },
        )
    }
}
