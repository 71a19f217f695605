/*
 * Turns a seller fee breakdown JSON object into AXSSellerFees.
 */
package com.belrelia.sdk.api.deserializers.user.tickets.listing

import com.belrelia.sdk.api.models.user.tickets.listing.AXSSellerFees
import com.belrelia.sdk.core.api.optFloat
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads the fees of a listing price; missing amounts are 0. */
class SellerFeesDeserializer : JsonDeserializer<AXSSellerFees> {
    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSSellerFees {
        val json = root.asJsonObject
        // Each amount defaults to 0f, so a missing value cannot be told apart from a real zero.
        // For example, {"purchasePrice": 25.5} gives purchasePrice 25.5f and 0f for all four other
        // fields.
        return AXSSellerFees(
            admissionTax = json.optFloat("admissionTax") ?: 0f,
            connectionFee = json.optFloat("connectionFee") ?: 0f,
            purchasePrice = json.optFloat("purchasePrice") ?: 0f,
            salesTaxOnFee = json.optFloat("salesTaxOnFee") ?: 0f,
            totalPrice = json.optFloat("totalPrice") ?: 0f
        )
    }
}
