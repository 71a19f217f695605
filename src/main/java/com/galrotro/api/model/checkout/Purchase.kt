/*
 * Gson model of a purchase, with nested classes that mirror the JSON blocks. Every field has a
 * null or zero default, so an absent key leaves that default. The fulfillment block goes through
 * Fulfillment.Adapter, which picks the electronic subtype from the block's type key.
 */
package com.galrotro.api.model.checkout

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import java.math.BigDecimal
import java.util.Date

/**
 * A checkout the user made: what was bought, how it was paid and how the tickets are delivered.
 */
data class Purchase(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("market") val market: String? = null,
    @JvmField @SerializedName("event") val event: Event? = null,
    @SerializedName("product") val product: Product? = null,
    @SerializedName("line_items") val lineItems: List<LineItem>? = null,
    @SerializedName("payment_method") val paymentMethod: PaymentMethod? = null,
    @SerializedName("status_details") val statusDetails: StatusDetails? = null,
    @JvmField @JsonAdapter(Fulfillment.Adapter::class) @SerializedName("fulfillment") val fulfillment: Fulfillment? = null,
) {
    /**
     * Number of tickets bought, 0 when the key is absent.
     */
    data class Product(@SerializedName("quantity") val quantity: Int = 0)

    data class StatusDetails(
        @SerializedName("display_status") val displayStatus: String? = null,
        @SerializedName("date_time") val dateTime: Date? = null,
    )

    /**
     * Not the stored-card PaymentMethod of this package: this one holds the payment type and a
     * summary of the card that was used.
     */
    data class PaymentMethod(
        @SerializedName("type") val type: PurchasePaymentType? = null,
        @SerializedName("data") val data: Data? = null,
    ) {
        data class Data(
            @SerializedName("card_type") val cardType: PaymentMethodCardType? = null,
            @SerializedName("last_four_digits") val lastFourDigits: String? = null,
            @SerializedName("instrument_transaction_doc") val instrumentTransactionDoc: String? = null,
        )
    }
}

/**
 * How the purchase was paid, by the API's snake_case names. Gson leaves an unknown name null.
 */
enum class PurchasePaymentType {
    @SerializedName("credit_card") CREDIT_CARD,
    @SerializedName("apple_pay") APPLE_PAY,
    @SerializedName("braintree_apple_pay") BRAINTREE_APPLE_PAY,
    @SerializedName("android_pay") ANDROID_PAY,
    @SerializedName("google_pay") GOOGLE_PAY,
    @SerializedName("google_wallet") GOOGLE_WALLET,
}

/** The payment details an Android Pay purchase carries as a JSON document. */
data class AndroidPayInstrumentationDoc(@SerializedName("payment_descriptions") val paymentDescriptions: List<String>? = null)

/**
 * Only the total role has a name, so Gson reads any other role as null.
 */
enum class LineItemRole {
    @SerializedName("total") Total,
}

/**
 * A priced line, with BigDecimal keeping the total free of binary rounding.
 */
data class LineItem(
    @SerializedName("role") val role: LineItemRole? = null,
    @SerializedName("total_price") val totalPrice: BigDecimal? = null,
)

/**
 * How a purchase's tickets reach the user; its "type" names the kind ("electronic" carries the
 * ticket group).
 */
open class Fulfillment(
    @SerializedName("display_status") val displayStatus: String? = null,
    @SerializedName("date_time") val dateTime: Date? = null,
) {
    /**
     * A block whose type is "electronic" builds a FulfillmentElectronic, and a missing or other
     * type builds a plain Fulfillment. The inner calls do not loop back into this adapter, because
     * JsonAdapter is set on the Purchase field rather than on the class.
     */
    internal class Adapter : JsonDeserializer<Fulfillment> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Fulfillment =
            if (json.asJsonObject.get("type")?.asString == "electronic") {
                context.deserialize(json, FulfillmentElectronic::class.java)
            } else {
                context.deserialize(json, Fulfillment::class.java)
            }
    }
}

/**
 * Its data block is read here, and displayStatus and dateTime are filled from the superclass
 * fields in the same reflective read.
 */
class FulfillmentElectronic(@JvmField @SerializedName("data") val data: Data? = null) : Fulfillment() {
    class Data(@JvmField @SerializedName("ticket_group") val ticketGroup: TicketGroup? = null)
}
