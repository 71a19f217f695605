/*
 * Exposes ticket data as two streams: feed outputs that pair the response with its input and
 * state, and a stream of integers.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import io.reactivex.Observable

interface MyTicketsRepository {
    /**
     * The fetch worker passes this stream to performFetch as the stored state.
     */
    val stored: Observable<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>
    val transfers: Observable<Int>
}
