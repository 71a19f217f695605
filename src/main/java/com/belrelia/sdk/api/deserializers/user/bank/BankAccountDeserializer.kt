/*
 * Turns one bank account JSON object into AXSBankAccount, using its settlement method id as the
 * account id too.
 */
package com.belrelia.sdk.api.deserializers.user.bank

import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSBankAccount
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a payout bank account; "settlementMethodId" is required and an unknown type is Checking. */
class BankAccountDeserializer : JsonDeserializer<AXSBankAccount> {
    override fun deserialize(root: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): AXSBankAccount {
        val json = root.asJsonObject
        // Read once and used for both id and settlementMethodId, so the two always match. A
        // missing key throws here, before any other key is read.
        val settlementMethodId = json["settlementMethodId"].asString
        return AXSBankAccount(
            id = settlementMethodId,
            settlementMethodId = settlementMethodId,
            lastDigits = json.optString("lastDigits"),
            type = AXSBankAccount.Type.format(json.optString("type")) ?: AXSBankAccount.Type.Checking,
            name = json.optString("name")
        )
    }
}
