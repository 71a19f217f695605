package com.galrotro.android.transfers.api.model

import com.galrotro.domain.common.model.event.Event
import com.google.gson.annotations.SerializedName

/**
 * What a transfer of some of an event's tickets would send: the event, the ticket group, and the
 * quantities that can be sent with the tickets each one takes.
 */
data class TransfersEventSummaryResponse(
    @SerializedName("event") val event: Event? = null,
    @SerializedName("ticket_group_id") val ticketGroupId: String? = null,
    @SerializedName("quantity_options") val quantityOptions: List<QuantityOption>? = null,
) {
    data class QuantityOption(
        @SerializedName("quantity") val quantity: Int? = null,
        @SerializedName("ticket_ids") val ticketIds: List<String>? = null,
    )
}
