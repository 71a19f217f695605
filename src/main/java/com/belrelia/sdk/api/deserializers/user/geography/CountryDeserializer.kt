/*
 * Turns one country JSON object into AXSCountry, using only the country's own fields.
 */
package com.belrelia.sdk.api.deserializers.user.geography

import com.belrelia.sdk.core.api.optBoolean
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSCountry
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a country; states are joined later by GetCountries. */
class CountryDeserializer : JsonDeserializer<AXSCountry> {
    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSCountry {
        val json = root.asJsonObject
        // A missing "id" throws. name falls back to "" and hasSubDivisions to false, while code
        // may stay null.
        return AXSCountry(
            id = json["id"].asString,
            name = json.optString("name").orEmpty(),
            code = json.optString("code"),
            hasSubDivisions = json.optBoolean("hasSubDivisions") ?: false
        )
    }
}
