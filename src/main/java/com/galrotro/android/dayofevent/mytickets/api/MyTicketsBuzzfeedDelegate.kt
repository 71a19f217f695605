/*
 * Supplies the controller's first-page input and the output it shows before any load and whenever
 * no user is signed in.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

/**
 * noTickets sets only the state and leaves the output's other fields at their defaults.
 */
object MyTicketsBuzzfeedDelegate {
    /** The feed's first page. */
    val FIRST_PAGE = MyTicketsBuzzfeedInput(url = "my_tickets")

    /** An output holding no tickets. */
    fun noTickets(state: MyTicketsBuzzfeedState): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> =
        BuzzfeedOutput(state = state)
}
