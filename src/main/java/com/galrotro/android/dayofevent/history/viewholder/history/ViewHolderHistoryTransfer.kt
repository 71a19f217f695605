/*
 * Fills one history row for a ticket transfer. It picks outgoing or incoming wording by comparing
 * the transfer's sender with the signed-in user. The outgoing branch names the recipient and shows
 * the user's avatar, while the incoming branch names the sender and shows the sender's avatar.
 * Both branches end with the same status-and-date info line.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.View
import com.galrotro.android.dayofevent.history.R
import com.galrotro.android.sdk.ticket.util.TicketUtils
import com.galrotro.android.utilities.DateHelper
import com.galrotro.android.utilities.UserUtils
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.tickets.TicketGroupHistoryTransfer
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRecipient

public class ViewHolderHistoryTransfer(itemView: View, authUser: AuthUser) : ViewHolderHistory(itemView, authUser) {
    public fun bindData(ticketGroupHistoryTransfer: TicketGroupHistoryTransfer) {
        bindData(transfer = ticketGroupHistoryTransfer.data)
    }

    public fun bindData(transfer: Transfer) {
        val resources = itemView.resources

        val quantityString: String
        // A match between the sender id and the user id, converted to Long, means the user sent
        // these tickets. The sender must be non-null.
        if (transfer.sender!!.id == authUser.id.toLong()) {
            // The recipient must be non-null on the outgoing path.
            val recipientName = UserUtils.getDisplayName(
                /* object = */ transfer.recipient!!,
                /* resources = */ itemView.resources
            )

            quantityString = resources.getQuantityString(
                /* id = */ R.plurals.sg_transfer_summary_outgoing,
                /* quantity = */ transfer.quantity,
                /* ...args = */ transfer.quantity,
                recipientName
            )

            userAvatarView.user = authUser
        } else {
            val senderName = UserUtils.getDisplayName(
                /* object = */ transfer.sender as TransferRecipient,
                /* resources = */ itemView.resources
            )

            // Unlike the outgoing string, the incoming plural takes the sender name first and the
            // quantity second, so the argument order follows each string's placeholders.
            quantityString = resources.getQuantityString(
                /* id = */ R.plurals.sg_transfer_summary_incoming,
                /* quantity = */ transfer.quantity,
                /* ...args = */ senderName,
                transfer.quantity
            )

            userAvatarView.setUser(transfer.sender!!)
        }

        textSummary.text = quantityString

        // The date comes from the status date, so both the status and its statusDateUtc must be
        // set.
        textInfo.text = resources.getString(
            /* id = */ R.string.sg_ticket_history_status_info,
            /* ...args = */ TicketUtils.getDisplayStatus(resources, transfer),
            DateHelper.getDate(itemView.context, transfer.status!!.statusDateUtc!!.time, true)
        )
    }
}
