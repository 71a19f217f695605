package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.galrotro.domain.common.model.event.Event
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Tickets the user holds together for one event.
 */
@Parcelize
data class TicketGroup(
    @SerializedName("id") val id: String? = null,
    @JvmField @SerializedName("event") val event: Event? = null,
    @JvmField @SerializedName("tickets") val tickets: List<Ticket>? = null,
    @SerializedName("total_quantity") val totalQuantity: Int = 0,
) : Parcelable
