/*
 * Turns one inbox notification JSON object into an AXSInboxNotification. id and isRead are read
 * directly from the root, while title, body, imageURL and createTime go through the optString
 * helper, and createTime is wrapped in AXSTime as a string.
 */
package com.belrelia.sdk.api.deserializers.notifications

import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSInboxNotification
import com.belrelia.sdk.models.AXSTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class NotificationDeserializer : JsonDeserializer<AXSInboxNotification> {

    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSInboxNotification {
        val rootObject = root.asJsonObject
        // title, body and imageURL live under the nested data object, whereas id, createTime and
        // isRead sit on the root object itself.
        val dataObject = rootObject["data"].asJsonObject
        val id = rootObject["id"].asString
        val title = dataObject.optString("title")
        val body = dataObject.optString("body")
        val imageUrl = dataObject.optString("imageURL")
        val createTime = AXSTime(rootObject.optString("createTime"))
        val isRead = rootObject["isRead"].asBoolean
        return AXSInboxNotification(id, title, body, imageUrl, createTime, isRead = isRead)
    }

}
