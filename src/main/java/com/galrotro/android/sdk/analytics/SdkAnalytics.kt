/*
 * Defines a single analytics callback that receives the ticket pointer data of an event that has
 * no venue.
 */
package com.galrotro.android.sdk.analytics

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsEventTicketPointerData

internal interface SdkAnalytics {
    fun onEventWithoutVenue(eventTicketPointerData: MyTicketsEventTicketPointerData)
}
