package com.galrotro.android.sdk.ticket

import com.galrotro.domain.common.model.event.UpcomingEventResponse

/**
 * The user's next event with tickets, for the host to show.
 */
interface TicketClient {
    fun fetchUpcomingEvent()
    fun registerUpcomingEventChangeListener(upcomingEventChangeListener: UpcomingEventChangeListener)
    fun unregisterUpcomingEventChangeListeners()

    interface UpcomingEventChangeListener {
        fun onUpcomingEventChange(upcomingEventResponse: UpcomingEventResponse)
        fun onError(throwable: Throwable)
    }
}
