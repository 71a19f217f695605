package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

/**
 * What the tickets carousel shows.
 */
sealed class TicketsCarouselViewModel {
    /**
     * The tickets of one group of the event [parent]. [index] is the ticket to scroll to, or
     * null to keep the current position.
     */
    data class ContentViewModel(
        val parent: EventTicketsResponse,
        val ticketGroup: EventTicketGroup,
        val tickets: List<EventTicket>,
        val index: Int?,
    ) : TicketsCarouselViewModel()
}
