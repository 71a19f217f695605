/*
 * Declares how the event tickets screen and its presenter talk. The presenter is given an event
 * id, can be asked to refresh or to open a ticket group, and pushes one Model at a time to the
 * view through setModel. A Model is Loading, Content wrapping the tickets reply, or Error.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.mvp.view.UIView

/**
 * The event tickets screen and its presenter.
 */
interface EventTicketsMvpContract {

    interface View : UIView {
        fun setModel(model: Model)
    }

    interface Presenter : com.galrotro.android.mvp.presenter.Presenter<View> {
        fun setEventId(eventId: String)
        fun refresh()
        fun openTicketGroup(ticketGroup: EventTicketGroup)
    }

    sealed class Model {
        object Loading : Model()

        data class Content(val response: EventTicketsResponse) : Model()

        /** Loading failed; with [hasCachedData] the tickets shown before stay. */
        data class Error(val throwable: Throwable, val hasCachedData: Boolean) : Model()
    }
}
