/*
 * Maps one search hit to AXSSearchResult. id and category are required fields. description and
 * value (stored as title) come through optString, and the ticketing status is resolved from an
 * optional numeric id.
 */
package com.belrelia.sdk.api.deserializers.search

import com.belrelia.sdk.api.models.search.AXSSearchResult
import com.belrelia.sdk.core.api.optInt
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSEventTicketingStatus
import com.belrelia.sdk.models.AXSSearchCategory
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SearchResultDeserializer : JsonDeserializer<AXSSearchResult> {

    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): AXSSearchResult {
        val rootObject = root.asJsonObject
        val id = rootObject["id"].asString
        val description = rootObject.optString("description")
        val value = rootObject.optString("value")
        val category = AXSSearchCategory.fromKey(rootObject["category"].asString)
        val ticketingStatusInt = rootObject.optInt("ticketing_status_id")
        // A missing ticketing_status_id falls back to AXSEventTicketingStatus.Unknown, and so does
        // an id that parse does not recognise (returns null).
        val ticketingStatus = if(ticketingStatusInt != null) AXSEventTicketingStatus.parse(ticketingStatusInt) ?: AXSEventTicketingStatus.Unknown else AXSEventTicketingStatus.Unknown
        return AXSSearchResult(id = id, description = description, title = value, category = category, ticketingStatus = ticketingStatus)
    }

}
