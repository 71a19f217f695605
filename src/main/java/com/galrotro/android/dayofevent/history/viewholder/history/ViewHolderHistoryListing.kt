/*
 * Binds a marketplace listing into a history row: the info line joins the listing's display status
 * with its creation date, and the summary gives quantity and per-ticket price.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.View
import com.galrotro.android.dayofevent.history.R
import com.galrotro.android.ui.utilities.MarketplaceUtils
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.MarketplaceListing
import com.galrotro.api.model.tickets.TicketGroupHistoryListing

class ViewHolderHistoryListing(
    itemView: View,

    authUser: AuthUser

) : ViewHolderHistory(itemView, authUser) {

    /**
     * History entries only unwrap their data and delegate to the listing overload.
     */
    fun bindData(ticketGroupHistoryListing: TicketGroupHistoryListing) =
        bindData(ticketGroupHistoryListing.data)

    fun bindData(marketplaceListing: MarketplaceListing) = with(marketplaceListing) {
        // pricingStrategy and createdAt are forced non-null, so a listing lacking either throws
        // while binding.
        val pricePerTicket = CurrencyFormatting.getDecimalCurrencyFormat().format(pricingStrategy!!.pricePerTicket)
        val resources = itemView.resources

        textInfo.text = resources.getString(
            R.string.sg_ticket_history_status_info,
            MarketplaceUtils.getDisplayStatus(resources, this),
            DateHelper.getDate(itemView.context, createdAt!!.time, true)
        )
        // quantity goes in twice: first to pick the plural form, then as the count printed in the
        // text.
        textSummary.text = resources.getQuantityString(
            R.plurals.sg_ticket_history_summary_listing,
            quantity,
            quantity,
            pricePerTicket
        )

        userAvatarView.user = authUser
    }
}
