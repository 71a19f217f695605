/*
 * Parses a category search response into SearchByCategoryResult. The topMatchCategory string
 * selects which single list (events, artists or venues) is read, and the other two stay null. The
 * same list type is reused for topMatch, so its elements share that category's model. meta.total
 * is copied unchanged.
 */
package com.belrelia.sdk.api.deserializers.search

import com.belrelia.sdk.api.models.search.SearchByCategoryResult
import com.belrelia.sdk.models.AXSSearchCategory
import com.belrelia.sdk.models.ticketing.AXSTicketingArtist
import com.belrelia.sdk.models.ticketing.AXSTicketingEvent
import com.belrelia.sdk.models.ticketing.AXSTicketingVenue
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale

/**
 * Parses searchByCategory response into [SearchByCategoryResult]
 */
class SearchCategoryResultDeserializer : JsonDeserializer<SearchByCategoryResult> {

    override fun deserialize(element: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SearchByCategoryResult {
        val root = element.asJsonObject
        val total = root.getAsJsonObject("meta")["total"].asInt
        val topMatchElement = root["topMatch"]
        var topMatch: List<Any>? = null
        // topMatchCategory is required: if the field is missing, asString is called on null and
        // deserialization throws here.
        val topMatchCategoryType = root["topMatchCategory"].asString
        val category = getCategory(topMatchCategoryType)
        var events: List<AXSTicketingEvent>? = null
        var artists: List<AXSTicketingArtist>? = null
        var venues: List<AXSTicketingVenue>? = null
        when (category) {
            AXSSearchCategory.Event -> {
                val typeToken = object : TypeToken<List<AXSTicketingEvent>>() {}.type
                events = context.deserialize(root["events"], typeToken)
                // topMatch uses the same typeToken as events, so it holds AXSTicketingEvent
                // objects even though it is typed as List<Any>.
                if (topMatchElement != null) {
                    topMatch = context.deserialize<List<Any>>(topMatchElement, typeToken)
                }
            }
            AXSSearchCategory.Artist -> {
                val typeToken = object : TypeToken<List<AXSTicketingArtist>>() {}.type
                artists = context.deserialize(root["artists"], typeToken)
                if (topMatchElement != null) {
                    topMatch = context.deserialize<List<Any>>(topMatchElement, typeToken)
                }
            }
            AXSSearchCategory.Venue -> {
                val typeToken = object : TypeToken<List<AXSTicketingVenue>>() {}.type
                venues = context.deserialize(root["venues"], typeToken)
                if (topMatchElement != null) {
                    topMatch = context.deserialize<List<Any>>(topMatchElement, typeToken)
                }
            }
            else -> {}
        }
        // A null topMatch and an empty one both end as null. For null, null != false is true. For
        // an empty list, true != false is true. Only a non-empty list gives false and is kept.
        if (topMatch?.isEmpty() != false) {
            topMatch = null
        }
        return SearchByCategoryResult(total, topMatch, artists, events, venues)
    }

    /**
     * Lowercasing with Locale.ROOT keeps the match independent of the device locale, so "EVENT" or
     * "Event" map to Event; any other key maps to Unknown.
     */
    private fun getCategory(categoryKey: String): AXSSearchCategory {
        return when (categoryKey.lowercase(Locale.ROOT)) {
            "event" -> AXSSearchCategory.Event
            "artist" -> AXSSearchCategory.Artist
            "venue" -> AXSSearchCategory.Venue
            else -> AXSSearchCategory.Unknown
        }
    }

}
