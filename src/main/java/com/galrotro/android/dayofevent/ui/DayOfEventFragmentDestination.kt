package com.galrotro.android.dayofevent.ui

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard

/**
 * A fragment that [DayOfEventNavigator.navigateToFragment] finds or creates for its caller to attach.
 */
sealed class DayOfEventFragmentDestination {

    sealed class EventTickets : DayOfEventFragmentDestination() {
        /** The tickets of the event a feed item points at. */
        data class Home(val data: MyTicketsBuzzfeedContentEventTicketsPointer) : EventTickets()
    }

    data class MembershipCard(val cardId: String, val myTicketsCard: MyTicketsCard?) : DayOfEventFragmentDestination()
}
