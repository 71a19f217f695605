/*
 * Deserializes an order history response. Each element of "orders" is parsed through the Gson
 * context as an AXSOrder. Codes under "error.failedServices" become the systems that failed to
 * respond. The result is stamped with the current time.
 */
package com.belrelia.sdk.api.deserializers.user.tickets.orderhistory

import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSOrderHistory
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class OrderHistoryDeserializer : JsonDeserializer<AXSOrderHistory> {

    override fun deserialize(
        root: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AXSOrderHistory {
        val jsonObject = root.asJsonObject
        val ordersJsonObjects = jsonObject.get("orders").asJsonArray
        val orders = ordersJsonObjects.map<JsonElement, AXSOrder> {
            context.deserialize(it, AXSOrder::class.java)
        }
        // Errors are null when there is no "error" key, and otherwise a list that may be empty;
        // codes that fromCode does not recognise are dropped.
        val errors = if (jsonObject.has("error")) {
            jsonObject.get("error").asJsonObject.get("failedServices")
                .asJsonArray.mapNotNull { a -> AXSOrder.System.fromCode(a.asInt) }
        } else {
            null
        }

        // The timestamp records when the response was parsed, not a time taken from the response.
        return AXSOrderHistory(orders, errors, System.currentTimeMillis())
    }
}
