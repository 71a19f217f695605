package com.galrotro.domain.common.model.tickets.ingestions

import com.galrotro.domain.common.model.tickets.TicketGroup
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A ticket file the user gave the server to read tickets from, and the ticket groups read from it.
 */
data class TicketIngestion(
    @SerializedName("id") val id: Long,
    @SerializedName("status") val status: TicketIngestionStatus? = null,
    @SerializedName("pdf_filename") val pdfFilename: String? = null,
    @SerializedName("created_at") val createdAt: Date? = null,
    @JvmField @SerializedName("ticket_groups") val ticketGroups: List<TicketGroup>? = null,
)

data class TicketIngestionStatus(@SerializedName("type") val type: TicketIngestionStatusType? = null)

enum class TicketIngestionStatusType {
    @SerializedName("processing") PROCESSING,
    @SerializedName("success") SUCCESS,
    @SerializedName("failed") FAILED,
    @SerializedName("purgatory") PURGATORY,
    @SerializedName("condemned") CONDEMNED,
}
