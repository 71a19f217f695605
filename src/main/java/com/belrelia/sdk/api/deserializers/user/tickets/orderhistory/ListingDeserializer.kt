/*
 * Builds an AXSOfferListing from a listing JSON object. Absent optional fields become 0, an empty
 * AXSTime or null. Date objects go through the private asTime extension, which maps short time
 * zone codes through TimeZoneMappings before building the AXSTime.
 */
package com.belrelia.sdk.api.deserializers.user.tickets.orderhistory

import com.belrelia.sdk.core.api.optFloat
import com.belrelia.sdk.core.api.optInt
import com.belrelia.sdk.core.api.optJsonObject
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.core.utils.TimeZoneMappings
import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Deserialize a listing
 */
class ListingDeserializer : JsonDeserializer<AXSOfferListing> {
    override fun deserialize(
        root: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AXSOfferListing {
        val json = root.asJsonObject

        // listingId is read directly, so a listing without it throws instead of getting a default
        // id.
        return AXSOfferListing(
            id = json["listingId"].asString,
            notes = json.optString("sellerNotes"),
            pricePerTicket = json.optFloat("pricePerTicket") ?: 0f,
            created = json.optJsonObject("createdDateTime")?.asTime() ?: AXSTime(),
            expires = json.optJsonObject("expireDateTime")?.asTime() ?: AXSTime(),
            expirationFormat = json.optInt("expirationFormat")
                ?.let { AXSOfferListing.ExpirationFormat.parse(it) },
            splitFormat = json.optInt("splitFormat")
                ?.let { AXSOfferListing.SplitFormat.parse(it) },
        )
    }

    /**
     * JsonElement to AXSTime
     */
    private fun JsonElement.asTime(): AXSTime {
        // The element must be an object with a numeric "timestamp". A missing timestamp throws,
        // but a missing timezone leaves tz null.
        val json = asJsonObject
        val tz = json.optString("timezone")?.let {
            // Values of five characters or fewer go through the mapping. A longer value such as
            // "America/Chicago" (15 characters) is used as is.
            if (it.length <= 5) TimeZoneMappings.getTimeZoneIdentifier(it) else it
        }
        val ts = json["timestamp"].asLong
        return AXSTime(ts, tz)
    }
}
