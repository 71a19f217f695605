/*
 * Each class reads one kind of history entry with Gson, taking its record from the "data" key.
 * Nothing here tells the kinds apart, so the caller picks the class.
 */
package com.galrotro.api.model.tickets

import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.sales.Sale
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion
import com.galrotro.domain.common.model.transfers.Transfer
import com.google.gson.annotations.SerializedName

/* Entries of a ticket group's history, each wrapping the record it tells of. */

data class TicketGroupHistoryListing(@SerializedName("data") val data: MarketplaceListing)

data class TicketGroupHistorySale(@SerializedName("data") val data: Sale)

data class TicketGroupHistoryThirdParty(@SerializedName("data") val data: ThirdPartyFulfillment)

data class TicketGroupHistoryTransfer(@SerializedName("data") val data: Transfer)

/**
 * An ingestion entry also lists the ids of the tickets it concerns; the list is null when absent.
 */
data class TicketGroupHistoryTicketIngestion(
    @SerializedName("data") val data: TicketIngestion,
    @SerializedName("ticket_ids") val ticketIds: List<String>? = null,
)
