/*
 * Gson models for selling tickets: a listing with its pricing strategy, the details read before
 * listing, and those read before a transfer. Every field is nullable or defaults to zero, so an
 * absent key leaves that default instead of failing.
 */
package com.galrotro.api.model.sales

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

/**
 * A listing of tickets for sale.
 */
data class MarketplaceListing(
    @JvmField @SerializedName("id") val id: String? = null,
    @JvmField @SerializedName("ticket_group_id") val ticketGroupId: String? = null,
    @JvmField @SerializedName("status") val status: String? = null,
    @JvmField @SerializedName("quantity") val quantity: Int = 0,
    @JvmField @SerializedName("pricing_strategy") val pricingStrategy: PricingStrategy? = null,
    @JvmField @SerializedName("created_at") val createdAt: Date? = null,
    @JvmField @SerializedName("ticket_group") val ticketGroup: TicketGroup? = null,
    @JvmField @SerializedName("event") val event: Event? = null,
)

/**
 * Price asked per ticket, with BigDecimal keeping the amount free of binary rounding.
 */
data class PricingStrategy(
    @JvmField @SerializedName("price_per_ticket") val pricePerTicket: BigDecimal? = null,
)

/**
 * Quantity and amounts are nullable here, unlike the listing's quantity, which defaults to 0.
 * Price and payout per ticket are separate amounts.
 */
data class PrelistInfo(
    @JvmField @SerializedName("ticket_group_id") val ticketGroupId: String? = null,
    @JvmField @SerializedName("payout_method_id") val payoutMethodId: String? = null,
    @JvmField @SerializedName("payout_methods") val payoutMethods: List<PayoutMethod>? = null,
    @JvmField @SerializedName("eligible_payout_methods") val eligiblePayoutMethods: List<EligiblePayoutMethod>? = null,
    @JvmField @SerializedName("quantity") val quantity: Int? = null,
    @JvmField @SerializedName("price_per_ticket") val pricePerTicket: BigDecimal? = null,
    @JvmField @SerializedName("payout_per_ticket") val payoutPerTicket: BigDecimal? = null,
)

/**
 * Ticket group and quantity for a transfer, both null when absent.
 */
data class PreTransferInfo(
    @JvmField @SerializedName("ticket_group_id") val ticketGroupId: String? = null,
    @JvmField @SerializedName("quantity") val quantity: Int? = null,
)
