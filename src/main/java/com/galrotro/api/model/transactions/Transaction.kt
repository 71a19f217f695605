/*
 * Reads a mixed transaction list with Gson. The JsonAdapter annotation routes every Transaction to
 * Adapter, which reads the JSON "type" string, picks one of six concrete classes, and hands the
 * same JSON back to Gson to bind that class. Gson looks for JsonAdapter only on the exact class it
 * binds, because the annotation is not inherited. So the second pass binds the subclass
 * reflectively instead of re-entering Adapter.
 */
package com.galrotro.api.model.transactions

import com.galrotro.api.model.checkout.Purchase
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.Sale
import com.galrotro.api.model.tickets.ThirdPartyFulfillment
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion
import com.galrotro.domain.common.model.transfers.Transfer
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * One of the user's transactions. Its "type" names the kind, and "data" holds that kind's record.
 * Kinds this app doesn't know read as null.
 */
@JsonAdapter(Transaction.Adapter::class)
abstract class Transaction {

    internal class Adapter : JsonDeserializer<Transaction?> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Transaction? {
            // A missing "type" becomes null through the safe call and, like any unlisted string,
            // falls to else. For example, {"type":"gift"} yields a null Transaction rather than an
            // error, so lists of these hold Transaction?.
            val kind = when (json.asJsonObject.get("type")?.asString) {
                "purchase" -> TransactionPurchase::class.java
                "sale" -> TransactionSale::class.java
                "listing" -> TransactionListing::class.java
                "transfer" -> TransactionTransfer::class.java
                "third_party" -> TransactionThirdParty::class.java
                "user_ingestion" -> TransactionUserIngestion::class.java
                else -> return null
            }
            return context.deserialize(json, kind)
        }
    }
}

class TransactionPurchase(@JvmField @SerializedName("data") val data: Purchase) : Transaction()

class TransactionSale(@JvmField @SerializedName("data") val data: Sale) : Transaction()

class TransactionListing(@JvmField @SerializedName("data") val data: MarketplaceListing) : Transaction()

class TransactionTransfer(@JvmField @SerializedName("data") val data: Transfer) : Transaction()

class TransactionThirdParty(@JvmField @SerializedName("data") val data: ThirdPartyFulfillment) : Transaction()

class TransactionUserIngestion(@JvmField @SerializedName("data") val data: TicketIngestion) : Transaction()
