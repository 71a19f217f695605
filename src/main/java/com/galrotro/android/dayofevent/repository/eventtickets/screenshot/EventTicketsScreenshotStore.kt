package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.repository.image.DayOfEventImageStore

/** Ticket screenshots kept on disk, by event. */
internal interface EventTicketsScreenshotStore : DayOfEventImageStore<EventTicket, ScreenshotTicketMeta>
