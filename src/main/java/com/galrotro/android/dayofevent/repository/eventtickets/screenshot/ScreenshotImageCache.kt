/*
 * Combines background prefetching of ticket screenshots from an EventTicketsResponse with purging
 * of cached events. It adds a lookup of the screenshot Uri for one ticket within its group.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import io.reactivex.Observable

internal interface ScreenshotImageCache : DayOfEventImagePrefetcher<EventTicketsResponse>, DayOfEventCachePurger {
    fun screenshotUriForTicket(ticketGroup: EventTicketGroup, ticket: EventTicket): Observable<Uri>
}
