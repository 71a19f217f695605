/*
 * Binds the ticket-group section of a transaction row: the event's title and a date-and-venue
 * line. The section is hidden unless both a ticket group and an event are given. When built, the
 * holder injects itself from the view component found through its item view's context.
 */
package com.galrotro.android.dayofevent.history.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.history.R
import com.galrotro.android.dayofevent.history.dagger.TransactionsInjector
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.utilities.DateHelper
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import javax.inject.Inject

/**
 * The tickets of a transaction, in the transaction history: the event they are for, shown only
 * when the transaction names both its ticket group and the event.
 */
class ViewHolderTicketGroup(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Inject
    lateinit var picasso: SgImageLoader

    /**
     * The item layout must contain these three ids; a missing one makes the non-null property fail
     * when the holder is built.
     */
    private val layoutTicketGroup: View = itemView.findViewById(R.id.layout_ticket_group)
    private val textEventTitle: TextView = itemView.findViewById(R.id.text_event_title)
    private val textEventInfo: TextView = itemView.findViewById(R.id.text_event_info)

    init {
        GalroTroDaggerUtils.getViewComponent<TransactionsInjector>(itemView.context).inject(this)
    }

    fun bindData(ticketGroup: TicketGroup?, event: Event?) {
        layoutTicketGroup.isVisible = ticketGroup != null && event != null
        if (ticketGroup == null || event == null) return
        textEventTitle.text = event.title
        // Date and venue name are joined with " · ", skipping either one that is missing. A dated
        // event with no venue shows only the date, and with neither the line is empty.
        textEventInfo.text = listOfNotNull(
            event.datetimeLocal?.let { DateHelper.getDate(itemView.context, it.time, true) },
            event.venue?.name,
        ).joinToString(" · ")
    }
}
