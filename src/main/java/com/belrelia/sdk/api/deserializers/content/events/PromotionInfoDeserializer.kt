/*
 * Turns one promotion JSON object into AXSTicketingEvent.PromotionInfo, reading only top-level
 * keys.
 */
package com.belrelia.sdk.api.deserializers.content.events

import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a presale or promotion of an event; "name" is required. */
class PromotionInfoDeserializer : JsonDeserializer<AXSTicketingEvent.PromotionInfo> {
    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSTicketingEvent.PromotionInfo {
        val json = root.asJsonObject
        // Only a missing "name" throws. startDateTime is always built, because the possibly null
        // "startDateTimeUTC" string goes straight into AXSTime with a fixed "UTC" zone.
        return AXSTicketingEvent.PromotionInfo(
            name = json["name"].asString,
            description = json.optString("description"),
            url = json.optString("url"),
            startDateTime = AXSTime(json.optString("startDateTimeUTC"), "UTC"),
        )
    }
}
