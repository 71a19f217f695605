/*
 * Binds a sale into a history row: the info line shows the status derived from the sale's payout
 * with its creation date, and the summary shows quantity and per-ticket price.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.View
import com.galrotro.android.dayofevent.history.R
import com.galrotro.android.ui.utilities.MarketplaceUtils
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.Sale
import com.galrotro.api.model.tickets.TicketGroupHistorySale

class ViewHolderHistorySale(
    itemView: View,

    authUser: AuthUser

) : ViewHolderHistory(itemView, authUser) {

    /**
     * Unwraps a history entry and delegates to the Sale overload.
     */
    fun bindData(ticketGroupHistorySale: TicketGroupHistorySale) =
        bindData(ticketGroupHistorySale.data)

    fun bindData(sale: Sale) = with(sale) {
        val resources = itemView.resources

        // Status is derived from payout, not from the sale itself; createdAt is forced non-null
        // and throws if missing.
        textInfo.text = resources.getString(
            R.string.sg_ticket_history_status_info,
            MarketplaceUtils.getDisplayStatus(resources, payout),
            DateHelper.getDate(itemView.context, createdAt!!.time, true)
        )
        // quantity picks the plural form and is also the count printed in the text.
        textSummary.text = resources.getQuantityString(
            R.plurals.sg_ticket_history_summary_sale,
            quantity,
            quantity,
            CurrencyFormatting.getDecimalCurrencyFormat().format(pricePerTicket)
        )

        userAvatarView.user = authUser
    }
}
