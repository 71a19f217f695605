package com.galrotro.domain.common.model.tickets.ingestions

/** The states of a ticket ingestion; sent by name when ingestions are filtered. */
enum class TicketIngestionStatusType {
    PROCESSING,
    FAILED,
    PURGATORY,
    CONDEMNED,
    SUCCESS,
}
