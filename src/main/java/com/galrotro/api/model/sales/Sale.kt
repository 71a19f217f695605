package com.galrotro.api.model.sales

import com.google.gson.annotations.SerializedName

/**
 * A completed sale of a listing.
 */
data class Sale(
    @JvmField @SerializedName("id") val id: String? = null,
    @JvmField @SerializedName("event") val event: SaleEvent = SaleEvent(),
    @JvmField @SerializedName("ticket_group_id") val ticketGroupId: String? = null,
    @JvmField @SerializedName("quantity") val quantity: Int = 0,
)

data class SaleEvent(
    @JvmField @SerializedName("id") val id: Long = 0,
    @JvmField @SerializedName("title") val title: String? = null,
)
