/*
 * Three getDisplayStatus overloads turn a record's status into a string from resources. Transfers
 * match raw status strings. Third-party fulfillments and ingestions switch over enum types with no
 * else branch, so every enum constant must be listed there.
 */
package com.galrotro.android.sdk.ticket.util

import android.content.res.Resources
import com.galrotro.android.sdk.R
import com.galrotro.api.model.tickets.ThirdPartyFulfillment
import com.galrotro.api.model.tickets.ThirdPartyStatusType
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestionStatusType
import com.galrotro.domain.common.model.transfers.Transfer

/**
 * The status word the order history shows for a transfer, a third-party delivery or an upload;
 * a status this app doesn't know shows as the server sent it.
 */
object TicketUtils {
    /**
     * Matching is exact and case-sensitive. For example, "Accepted" falls to else and shows as
     * "Accepted". A null status gives an empty string through orEmpty.
     */
    @JvmStatic
    fun getDisplayStatus(resources: Resources, transfer: Transfer): String = when (val status = transfer.status?.status) {
        "pending" -> resources.getString(R.string.sg_status_pending)
        "accepted" -> resources.getString(R.string.sg_status_accepted)
        "declined" -> resources.getString(R.string.sg_status_declined)
        "cancelled" -> resources.getString(R.string.sg_status_cancelled)
        else -> status.orEmpty()
    }

    @JvmStatic
    fun getDisplayStatus(resources: Resources, status: ThirdPartyFulfillment): String = when (status.status?.type) {
        // A fulfillment with no status or no type shows as pending.
        ThirdPartyStatusType.PENDING, null -> resources.getString(R.string.sg_status_pending)
        ThirdPartyStatusType.SUCCESS -> resources.getString(R.string.sg_status_completed)
        ThirdPartyStatusType.EXCEPTION -> resources.getString(R.string.sg_status_failed)
    }

    @JvmStatic
    fun getDisplayStatus(resources: Resources, ingestion: TicketIngestion): String = when (ingestion.status?.type) {
        // A missing ingestion status type shows as processing, the same as PURGATORY.
        TicketIngestionStatusType.PROCESSING, TicketIngestionStatusType.PURGATORY, null -> resources.getString(R.string.sg_status_processing)
        TicketIngestionStatusType.SUCCESS -> resources.getString(R.string.sg_status_completed)
        // FAILED and CONDEMNED both show the same failed word, so the user can't tell them apart
        // here.
        TicketIngestionStatusType.FAILED, TicketIngestionStatusType.CONDEMNED -> resources.getString(R.string.sg_status_failed)
    }
}
