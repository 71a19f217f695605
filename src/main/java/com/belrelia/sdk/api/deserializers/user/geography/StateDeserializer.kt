/*
 * Turns one state or province JSON object into AXSState.
 */
package com.belrelia.sdk.api.deserializers.user.geography

import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSState
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a state or province with the id of its country. */
class StateDeserializer : JsonDeserializer<AXSState> {
    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSState {
        val json = root.asJsonObject
        // A missing "id" throws. name falls back to "", while code and countryId may be null, so a
        // state can carry no link to its country.
        return AXSState(
            id = json["id"].asString,
            name = json.optString("name").orEmpty(),
            code = json.optString("code"),
            countryId = json.optString("countryId")
        )
    }
}
