package com.galrotro.android.dayofevent.ingestions

import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion

enum class TicketUploadStatus { PENDING, IN_FLIGHT, COMPLETED, ERROR }

/**
 * Where an upload is: its progress from 0 to 1 while in flight, the server's ingestion once done.
 */
data class TicketIngestionUploadMeta(
    val status: TicketUploadStatus?,
    val uploadProgress: Float = 0f,
    val ingestion: TicketIngestion? = null,
)
