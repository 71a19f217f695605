package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

/**
 * What the tickets carousel reports. The SDK binds a stand-in that sends nothing.
 */
interface TicketsCarouselAnalytics {
    fun onCarouselShown(eventId: String, ticketGroup: EventTicketGroup) {}
    fun onTicketShown(eventId: String, ticketGroup: EventTicketGroup, ticket: EventTicket) {}
    fun onClickSell(ticketGroupId: String) {}
    fun onClickSend(ticketGroupId: String) {}
}
