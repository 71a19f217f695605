/*
 * Repository contract for event tickets, the shared day-of-event repository typed to
 * EventTicketsResponse.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository

public interface EventTicketsRepository : DayOfEventRepository<EventTicketsResponse>
