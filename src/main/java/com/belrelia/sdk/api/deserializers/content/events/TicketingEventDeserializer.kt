/*
 * Turns one catalogue event JSON object into AXSTicketingEvent. Plain fields are copied with the
 * opt helpers, and dates go through the local time() helper. The nested ticketing, venue,
 * promotions and safety-icon parts are handed back to the Gson context, so they depend on the
 * adapters registered for those types on the same Gson instance.
 */
package com.belrelia.sdk.api.deserializers.content.events

import com.belrelia.sdk.core.api.optBoolean
import com.belrelia.sdk.core.api.optInt
import com.belrelia.sdk.core.api.optJsonArray
import com.belrelia.sdk.core.api.optJsonObject
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSSafetyIcon
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.models.ticketing.AXSTicketingCategory
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.models.ticketing.AXSTicketingVenue
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Reads a catalogue event. "id" and "title" are required; dates are ISO strings in the event's
 * "timezone", the "...UTC" ones in UTC, and missing dates give an empty AXSTime.
 */
class TicketingEventDeserializer : JsonDeserializer<AXSTicketingEvent> {
    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSTicketingEvent {
        val json = root.asJsonObject
        // Read once and used as the default zone for every local date. If the key is absent, zone
        // is null, and that null is what AXSTime receives.
        val zone = json.optString("timezone")
        // For example, with "timezone":"America/Chicago", time("doorDateTime") builds
        // AXSTime(<doorDateTime string>, "America/Chicago"). time("eventDateTimeUTC", "UTC")
        // overrides the zone with "UTC".
        fun time(key: String, tz: String? = zone) = AXSTime(json.optString(key), tz)
        // ticketing is never null, because a missing "ticketing" object is replaced by an empty
        // JsonObject before deserializing. A missing "venue" leaves venue null. "ticketBack" is
        // read one level down, from its "text" key.
        return AXSTicketingEvent(
            id = json["id"].asString,
            title = json["title"].asString,
            supportedBy = json.optString("supportedBy"),
            presentedBy = json.optString("presentedBy"),
            tour = json.optString("tour"),
            age = json.optString("age"),
            doorDateTime = time("doorDateTime"),
            eventDateTime = time("eventDateTime"),
            eventDateTimeIso = time("eventDateTimeIso"),
            eventDateTimeUTC = time("eventDateTimeUTC", "UTC"),
            presaleDateTime = time("presaleDateTime"),
            onsaleDateTime = time("onsaleDateTime"),
            onsaleDateTimeUtc = time("onsaleDateTimeUTC", "UTC"),
            presaleDateTimeUtc = time("presaleDateTimeUTC", "UTC"),
            ticketing = context.deserialize(json.optJsonObject("ticketing") ?: JsonObject(), AXSTicketingEvent.TicketingInfo::class.java),
            ticketPrice = json.optString("ticketPrice"),
            doorPrice = json.optString("doorPrice"),
            description = json.optString("description"),
            category = AXSTicketingCategory.fromValue(json.optInt("majorCategoryId") ?: 0),
            venue = json.optJsonObject("venue")?.let { context.deserialize<AXSTicketingVenue>(it, AXSTicketingVenue::class.java) },
            imageUrl = json.optString("imageUrl"),
            isDateOnly = json.optBoolean("dateOnly") ?: false,
            promotions = json.optJsonArray("promotions")?.map {
                // Each array item goes to the context; a missing array gives an empty list, and
                // the same holds for safetyIcons.
                context.deserialize<AXSTicketingEvent.PromotionInfo>(it, AXSTicketingEvent.PromotionInfo::class.java)
            } ?: emptyList(),
            safetyIcons = json.optJsonArray("safetyIcons")?.map {
                context.deserialize<AXSSafetyIcon>(it, AXSSafetyIcon::class.java)
            } ?: emptyList(),
            ticketBack = json.optJsonObject("ticketBack")?.optString("text"),
            minorCategory = json.optString("minorCategory"),
            hideEventTime = json.optBoolean("hideEventTime") ?: false,
        )
    }
}
