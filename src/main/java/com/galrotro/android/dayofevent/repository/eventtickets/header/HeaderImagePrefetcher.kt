package com.galrotro.android.dayofevent.repository.eventtickets.header

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImagePrefetcher

/**
 * Loads the header images of an event's tickets ahead of time.
 */
interface HeaderImagePrefetcher : DayOfEventImagePrefetcher<EventTicketsResponse>
