/*
 * Builds a transfer recipient from an object holding a forwardedToCustomer child, such as the
 * forwardInformation object that TicketDeserializer passes through its context, and returns null
 * when that child or its email is missing.
 */
package com.belrelia.sdk.api.deserializers.user.tickets.orderhistory

import com.belrelia.sdk.core.api.optJsonObject
import com.belrelia.sdk.core.api.optString
import com.belrelia.sdk.models.AXSTransferRecipient
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class TransferRecipientDeserializer : JsonDeserializer<AXSTransferRecipient> {
    override fun deserialize(
        root: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): AXSTransferRecipient? {
        val json = root.asJsonObject

        // Only email is required, while the names and message may be null; transferActionId is
        // read from the outer object, not from the customer.
        return json?.optJsonObject("forwardedToCustomer")?.let { customer ->
            customer.optString("email")?.let { email ->

                AXSTransferRecipient(
                    transferActionId = json.optString("transferActionId"),
                    email = email,
                    firstName = customer.optString("firstName"),
                    lastName = customer.optString("lastName"),
                    message = customer.optString("message"),
                )
            }
        }
    }
}
