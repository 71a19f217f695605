/*
 * Builds a NotificationsResponse from the root object's notifications array. Each element is
 * handed to the Gson context, so whichever adapter Gson has for AXSInboxNotification does the
 * per-item parsing.
 */
package com.belrelia.sdk.api.deserializers.notifications

import com.belrelia.sdk.models.AXSInboxNotification
import com.belrelia.sdk.repositories.impl.notifications.NotificationsResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class NotificationsDeserializer : JsonDeserializer<NotificationsResponse> {

    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): NotificationsResponse {
        val rootObject = root as JsonObject
        val contents = rootObject["notifications"].asJsonArray.map { obj ->
            context.deserialize<AXSInboxNotification>(obj, AXSInboxNotification::class.java) as AXSInboxNotification
        }
        // Items are appended in array order, and an empty array yields an empty response.
        return NotificationsResponse().apply { addAll(contents) }
    }

}
