/*
 * Holds a conversion-status reply: an overall success flag plus per-ticket barcode statuses, and
 * that list is nullable.
 */
package com.belrelia.sdk.api.models.user.tickets.conversion

import com.google.gson.annotations.SerializedName

data class AXSCheckConversionStatusResponse(
    @SerializedName("barcodes")
    val statuses: List<BarcodeStatus>?,
    @SerializedName("success")
    val isSuccess: Boolean,
) {
    data class BarcodeStatus(
        @SerializedName("Value")
        val isConverted: Boolean,
        @SerializedName("TicketId")
        val ticketId: String,
    )
}
