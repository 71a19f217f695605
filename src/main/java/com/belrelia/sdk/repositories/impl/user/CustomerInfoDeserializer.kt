/*
 * Turns one customer JSON object into an AXSCustomerInfo for Gson, reading each field as an
 * optional string and mapping it to its model type.
 */
package com.belrelia.sdk.repositories.impl.user

import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSCustomerInfo
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSTime
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a customer record of the user, with the date until which transfers are blocked. */
class CustomerInfoDeserializer : JsonDeserializer<AXSCustomerInfo> {
    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSCustomerInfo {
        // asJsonObject throws IllegalStateException when the element is not a JSON object.
        val json = root.asJsonObject
        return AXSCustomerInfo(
            contextId = json.optString("contextId"),
            region = AXSRegionData.fromRegionId(json.optString("regionId") ?: AXSRegionData.UNKNOWN.regionId),
            transferDisabledUntil = json.optString("transferDisabledUntil")?.let { AXSTime(it, "UTC") }
        )
    }
}
