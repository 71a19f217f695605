/*
 * Fills one history row for a third-party fulfillment. It totals ticket quantities across the
 * fulfillment's ticket groups and resolves a display name for the market from the supplied list.
 * It then writes a summary line, a status-and-date info line and the signed-in user's avatar. For
 * an exception status, the summary is replaced by the status error message.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.View
import com.galrotro.android.dayofevent.history.R
import com.galrotro.android.sdk.ticket.util.TicketUtils
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.markets.LegacyMarket
import com.galrotro.api.model.tickets.ThirdPartyFulfillment
import com.galrotro.api.model.tickets.ThirdPartyStatusType
import com.galrotro.api.model.tickets.TicketGroupHistoryThirdParty

public class ViewHolderHistoryThirdParty(itemView: View, authUser: AuthUser) : ViewHolderHistory(itemView, authUser) {
    /**
     * Unwraps the history entry and delegates, so both entry points render the same way.
     */
    public fun bindData(ticketGroupHistoryListing: TicketGroupHistoryThirdParty, markets: List<LegacyMarket>) {
        bindData(thirdPartyFulfillment = ticketGroupHistoryListing.data, markets = markets)
    }

    public fun bindData(thirdPartyFulfillment: ThirdPartyFulfillment, markets: List<LegacyMarket>) {
        val resources = itemView.resources

        val ticketGroups = thirdPartyFulfillment.ticketGroups
        // Sums quantities over all groups: groups of 2 and 3 give 5. A null group list gives 0,
        // which selects the empty summary below.
        val quantity = ticketGroups?.sumBy { it.totalQuantity.toInt() } ?: 0

        // Market names are matched ignoring case, so "nyc" finds "NYC". The fulfillment's market
        // must be non-null here, or the call throws.
        val market = markets.firstOrNull {
            it.name.equals(thirdPartyFulfillment.market!!.name, ignoreCase = true)
        }
        // Falls back to the raw market name when no listed market matches.
        val marketDisplayName = market?.displayName ?: thirdPartyFulfillment.market!!.name

        if (quantity > 0) {
            // The quantity both picks the plural form and fills the first format argument; the
            // market name fills the second.
            textSummary.text = resources.getQuantityString(
                /* id =     */ R.plurals.sg_ticket_history_summary_third_party,
                /* quantity = */ quantity,
                /* ...args =  */ quantity,
                /* args =     */ marketDisplayName
            )
        } else {
            textSummary.text = resources.getString(
                /* id =   */ R.string.sg_ticket_history_summary_third_party_empty,
                /* ...args = */ marketDisplayName
            )
        }

        val status = TicketUtils.getDisplayStatus(
            /* resources = */ resources,
            /* status =    */ thirdPartyFulfillment
        )

        // For an EXCEPTION status, the error message overwrites whichever summary was set above.
        // The status must be non-null here.
        if (ThirdPartyStatusType.EXCEPTION == thirdPartyFulfillment.status!!.type) {
            textSummary.text = thirdPartyFulfillment.status!!.errorMessage
        }

        // The info line pairs the display status computed above with the fulfillment's creation
        // date.
        val dateString = DateHelper.getDate(itemView.context, thirdPartyFulfillment.createdAt.time, true)

        textInfo.text = resources.getString(
            /* id = */ R.string.sg_ticket_history_status_info,
            /* ...args = */ status,
            dateString
        )

        userAvatarView.user = authUser
    }
}
