/*
 * Converts one event JSON object into an AXSEvent for Gson. It reads title, time, ticketing and
 * media fields directly. Venue and safety icons are handed back to the Gson context, so their own
 * deserializers run. Absent optional fields become null, false, an empty list or the Unknown
 * ticketing status.
 */
package com.belrelia.sdk.api.deserializers.user.tickets.orderhistory

import com.belrelia.sdk.core.api.optBoolean
import com.belrelia.sdk.core.api.optInt
import com.belrelia.sdk.core.api.optJsonArray
import com.belrelia.sdk.core.api.optJsonObject
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSEvent
import com.belrelia.sdk.models.AXSEventTicketingStatus
import com.belrelia.sdk.models.AXSSafetyIcon
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.models.AXSVenue
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class EventDeserializer : JsonDeserializer<AXSEvent> {
    override fun deserialize(root: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AXSEvent {
        val json = root.asJsonObject
        // "title", "eventTitleText" and "venue" are read without the opt helpers, so an event
        // missing any of them throws instead of receiving a default.
        val title = json["title"].asJsonObject
        val titleText = title["eventTitleText"].asString
        // Held in a variable because it feeds both the UTC start time and the fallback id.
        val dateUtc = json.optString("eventDateTimeUTC")

        // When eventId is absent, the id is the title text joined to the UTC date string: title
        // "Gala" with date "X" gives "GalaX". If the date is also null, Kotlin string
        // concatenation appends the text "null".
        return AXSEvent(
            id = json.optString("eventId")
                ?: (titleText + dateUtc),
            title = titleText,
            presentedBy = title.optString("presentedByText"),
            supporting = title.optString("supportingText"),
            startDate = AXSTime(json.optString("eventDateTime"), json.optString("eventDateTimeZone")),
            startDateUTC = AXSTime(dateUtc, "UTC"),
            endDate = AXSTime(), // TODO: what is this?
            doorsOpenedTime = AXSTime(json.optString("doorDateTime"), json.optString("eventDateTimeZone")),
            doorsOpenedTimeUTC = AXSTime(json.optString("doorDateTimeUTC"), "UTC"),
            venue = context.deserialize(json["venue"].asJsonObject, AXSVenue::class.java),
            imageUrl = json.optJsonObject("relatedMedia")
                ?.optJsonObject("17")
                ?.optString("file_name"),
            description = json.optString("description"),
            isDateOnly = json.optBoolean("dateOnly") ?: false,
            livestreamEnabled = json.optBoolean("livestreamEnabled") ?: false,
            livestreamUrl = json.optString("livestreamUrl"),
            ticketingStatus = json.optJsonObject("ticketing")?.optInt("statusId")?.let {
                // Parsing happens only when both the ticketing object and its statusId are
                // present. Otherwise the status is Unknown.
                AXSEventTicketingStatus.parse(it)
            } ?: AXSEventTicketingStatus.Unknown,
            isStub = json.optBoolean("isEventStub") ?: false,
            ticketBack = json.optJsonObject("ticketBack")?.optString("text"),
            sellOnlySameSection = mutableListOf(),
            listingContiguous = json.optJsonObject("ticketing")?.optBoolean("listingContiguous") ?: false,
            transferContiguous = json.optJsonObject("ticketing")?.optBoolean("transferContiguous") ?: false,
            ticketingVeritixEventId = json.optJsonObject("ticketing")?.optJsonObject("externalPartnerTicketing")?.optJsonArray("22")
                ?.let {
                    // An empty array yields null instead of failing on index 0. Only the first
                    // element is used.
                    if (it.size() > 0) {
                        it[0]?.asString
                    } else {
                        null
                    }
                },
            safetyBadges = json.optJsonArray("safetyIcons")?.map {
                // Every safetyIcons element must be a JSON object. Its conversion uses whatever
                // deserializer the context holds for AXSSafetyIcon.
                context.deserialize<AXSSafetyIcon>(it.asJsonObject, AXSSafetyIcon::class.java)
            } ?: emptyList()
        )
    }
}
