/*
 * Turns one stored card JSON object into AXSCreditCard, filling every optional field with a
 * non-null default.
 */
package com.belrelia.sdk.api.deserializers.user.bank

import com.belrelia.sdk.core.api.optInt
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSCreditCard
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a stored credit card; "id" is required and an unknown type code is Unknown. */
class CreditCardDeserializer : JsonDeserializer<AXSCreditCard> {
    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSCreditCard {
        val json = root.asJsonObject
        // Missing numbers become 0, so a card without expiry data has month 0 and year 0. A
        // missing "type" reaches fromCode as code 0. A missing lastDigits becomes "" instead of
        // null.
        return AXSCreditCard(
            id = json["id"].asString,
            type = AXSCreditCard.Type.fromCode(json.optInt("type") ?: 0),
            lastDigits = json.optString("lastDigits").orEmpty(),
            expirationMonth = json.optInt("expirationMonth") ?: 0,
            expirationYear = json.optInt("expirationYear") ?: 0
        )
    }
}
