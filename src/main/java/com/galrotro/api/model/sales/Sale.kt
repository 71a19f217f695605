/*
 * Gson model of a sale, used by the marketplace sale response, ticket history entries and the
 * transaction list. Every field is optional: a missing value reads as null, or 0 for quantity.
 * @JvmField lets Java code read the fields directly.
 */
package com.galrotro.api.model.sales

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

/**
 * A completed sale of a listing, and the seller's payout for it.
 */
data class Sale(
    @JvmField @SerializedName("id") val id: String? = null,
    @JvmField @SerializedName("event") val event: Event? = null,
    @JvmField @SerializedName("ticket_group_id") val ticketGroupId: String? = null,
    @JvmField @SerializedName("ticket_group") val ticketGroup: TicketGroup? = null,
    @JvmField @SerializedName("quantity") val quantity: Int = 0,
    @JvmField @SerializedName("price_per_ticket") val pricePerTicket: BigDecimal? = null,
    @JvmField @SerializedName("created_at") val createdAt: Date? = null,
    @JvmField @SerializedName("payout") val payout: SalePayout? = null,
)

/**
 * The payout status is kept as a raw string, not an enum.
 */
data class SalePayout(@JvmField @SerializedName("status") val status: String? = null)
