/*
 * Reads the unread notification count from the root object's numUnread field and wraps it in
 * NotificationsCountResponse; the root must be a JsonObject, because the cast below requires it.
 */
package com.belrelia.sdk.api.deserializers.notifications

import com.belrelia.sdk.repositories.impl.notifications.NotificationsCountResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class NotificationsCountDeserializer : JsonDeserializer<NotificationsCountResponse> {

    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): NotificationsCountResponse {
        return NotificationsCountResponse((root as JsonObject)["numUnread"].asInt)
    }

}
