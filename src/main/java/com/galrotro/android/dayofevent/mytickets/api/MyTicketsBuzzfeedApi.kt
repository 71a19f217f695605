package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import io.reactivex.Single

/**
 * Fetches one page of the "my tickets" feed.
 */
fun interface MyTicketsBuzzfeedApi {
    fun myTickets(input: MyTicketsBuzzfeedInput): Single<MyTicketsBuzzfeedResponse>
}
