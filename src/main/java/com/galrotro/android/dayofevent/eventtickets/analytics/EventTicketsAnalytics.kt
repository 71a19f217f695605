package com.galrotro.android.dayofevent.eventtickets.analytics

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

/**
 * What the event tickets screen reports. The SDK binds a stand-in that sends nothing.
 */
interface EventTicketsAnalytics {
    fun onScreenShown(eventId: String) {}
    fun onTicketGroupClick(eventId: String, ticketGroup: EventTicketGroup) {}
    fun onRefresh(eventId: String) {}
}
