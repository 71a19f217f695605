package com.galrotro.domain.common.model.tickets.ingestions

import com.google.gson.annotations.SerializedName

/**
 * A ticket file the user gave the server to read tickets from.
 */
data class TicketIngestion(
    @SerializedName("id") val id: Long,
    @SerializedName("status") val status: String? = null,
    @SerializedName("file_name") val fileName: String? = null,
)
