package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One ticket of an event as the transfer screens show it: where it is (label and value, e.g.
 * "Seat" "12"), its transfer state and, once sent, who it went to and for what price.
 */
@Parcelize
data class Ticket(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("ticket_numbers") val ticketNumbers: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("status") val status: Status? = null,
    @SerializedName("status_text") val statusText: String? = null,
    @SerializedName("user") val user: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("transfer_id") val transferId: String? = null,
) : Parcelable {
    enum class Status {
        @SerializedName("available") AVAILABLE,
        @SerializedName("pending") PENDING,
        @SerializedName("accepted") ACCEPTED,
    }
}
