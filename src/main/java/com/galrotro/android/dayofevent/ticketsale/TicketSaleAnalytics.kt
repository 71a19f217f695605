package com.galrotro.android.dayofevent.ticketsale

/**
 * What the ticket sale screen reports. The SDK binds a stand-in that sends nothing.
 */
interface TicketSaleAnalytics {
    fun onSaleShown(ticketGroupId: String) {}
    fun onListingSubmitted(ticketGroupId: String, quantity: Int) {}
    fun onListingError(ticketGroupId: String, throwable: Throwable) {}
}
