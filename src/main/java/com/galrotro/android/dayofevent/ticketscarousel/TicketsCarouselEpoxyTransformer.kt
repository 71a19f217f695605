/*
 * Maps carousel content to Epoxy models, one per ticket in list order, each carrying the click
 * listener that the caller supplies.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselViewModel.ContentViewModel
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView

/**
 * Turns the carousel's model into one item per ticket.
 */
object TicketsCarouselEpoxyTransformer {

    interface Listener {
        fun onTicketClick(eventTicket: EventTicket, ticketGroup: EventTicketGroup)
        fun onInfoClick(ticketGroup: EventTicketGroup)
    }

    /**
     * Each item is keyed by its ticket's id so Epoxy can match it across updates, and gets default
     * Colors() when the event has no display info. It also gets its index and the ticket count,
     * e.g. index 1 of 3.
     */
    fun convert(content: ContentViewModel, listener: Listener): List<EpoxyModel<*>> =
        content.tickets.mapIndexed { index, ticket ->
            TicketsCarouselItemView.Model(
                ticket = ticket,
                ticketGroup = content.ticketGroup,
                colors = content.parent.displayInfo?.colors ?: Colors(),
                position = index,
                count = content.tickets.size,
                listener = listener,
            ).id(ticket.id)
        }
}
