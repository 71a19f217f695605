/*
 * Turns the nested "ticketing" object of an event into AXSTicketingEvent.TicketingInfo. Every
 * field is optional, so an empty object, like the one TicketingEventDeserializer supplies, builds
 * without throwing.
 */
package com.belrelia.sdk.api.deserializers.content.events

import com.belrelia.sdk.core.api.optInt
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSEventTicketingStatus
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads the "ticketing" object of an event; a missing "statusId" gives Unknown. */
class TicketingInfoDeserializer : JsonDeserializer<AXSTicketingEvent.TicketingInfo> {
    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSTicketingEvent.TicketingInfo {
        val json = root.asJsonObject
        // Keys are case sensitive and read exactly as written, so "ticketURL" and "accessibleURL"
        // differ in casing from "presaleUrl". Only a present "statusId" reaches
        // AXSEventTicketingStatus.parse, and parse decides the result for an unlisted number.
        return AXSTicketingEvent.TicketingInfo(
            status = json.optString("status"),
            url = json.optString("url"),
            eventUrl = json.optString("eventUrl"),
            ticketURL = json.optString("ticketURL"),
            accessibleURL = json.optString("accessibleURL"),
            presaleUrl = json.optString("presaleUrl"),
            presaleAccessibleUrl = json.optString("presaleAccessibleUrl"),
            veritixEventId = json.optString("veritixEventId"),
            eventStatus = json.optInt("statusId")?.let { AXSEventTicketingStatus.parse(it) } ?: AXSEventTicketingStatus.Unknown,
        )
    }
}
