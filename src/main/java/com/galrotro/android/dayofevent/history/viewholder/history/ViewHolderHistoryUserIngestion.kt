/*
 * Fills one history row for a user ticket ingestion. The entry wrapper counts the ingested ticket
 * ids and hands that count, with the ingestion, to the main binder. When the ingestion has a
 * status type, the row shows a status-and-date info line and a summary picked by that type.
 * Without a status type, the info line is hidden and the summary shows the PDF file name. The
 * user's avatar is set in every case.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.View
import com.galrotro.android.dayofevent.history.R
import com.galrotro.android.sdk.ticket.util.TicketUtils
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.tickets.TicketGroupHistoryTicketIngestion
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestionStatusType

public class ViewHolderHistoryUserIngestion(itemView: View, authUser: AuthUser) : ViewHolderHistory(itemView, authUser) {
    public fun bindData(ticketGroupHistoryTicketIngestion: TicketGroupHistoryTicketIngestion) {
        // A null ticket id list counts as 0, which later selects the success text that has no
        // count.
        val quantity = ticketGroupHistoryTicketIngestion
            .ticketIds
            ?.size
            ?: 0

        bindData(
            userIngestion = ticketGroupHistoryTicketIngestion
                .data,

            quantity = quantity
        )
    }

    public fun bindData(userIngestion: TicketIngestion, quantity: Int) {
        val resources = itemView.resources

        val type = userIngestion.status?.type
        if (type != null) {
            // createdAt must be non-null whenever a status type exists.
            textInfo.text = resources.getString(
                /* id = */ R.string.sg_ticket_history_status_info,
                /* ...args = */ TicketUtils.getDisplayStatus(resources, userIngestion),
                DateHelper.getDate(itemView.context, userIngestion.createdAt!!.time, true)
            )

            // Visibility is set in both branches, so each bind decides it afresh instead of
            // keeping an earlier value.
            textInfo.visibility = View.VISIBLE

            // Any type not listed here leaves the summary text as it was before this bind.
            when (type) {
                TicketIngestionStatusType.PROCESSING -> textSummary.text = resources
                    .getString(R.string.sg_ticket_history_summary_user_ingestion_processing)

                TicketIngestionStatusType.FAILED -> textSummary.text = resources
                    .getString(R.string.sg_ticket_history_summary_user_ingestion_failed)

                TicketIngestionStatusType.PURGATORY -> textSummary.text = resources
                    .getString(R.string.sg_ticket_history_summary_user_ingestion_purgatory)

                TicketIngestionStatusType.CONDEMNED -> textSummary.text = resources
                    .getString(R.string.sg_ticket_history_summary_user_ingestion_condemned)

                // A success with 3 tickets uses the plural form with 3 filled in; with 0 tickets
                // it uses the plain success string.
                TicketIngestionStatusType.SUCCESS -> if (quantity > 0) {
                    textSummary.text = resources.getQuantityString(
                        /* id = */ R.plurals.sg_ticket_history_summary_user_ingestion_success,
                        /* quantity = */ quantity,
                        /* ...args = */ quantity
                    )
                } else {
                    textSummary.text = resources.getString(R.string.sg_ticket_history_summary_user_ingestion_success)
                }

                else -> Unit
            }
        } else {
            textInfo.visibility = View.GONE

            // With no status type, the PDF file name stands in as the summary, and no date is
            // shown.
            textSummary.text = userIngestion.pdfFilename
        }

        userAvatarView.user = authUser
    }
}
