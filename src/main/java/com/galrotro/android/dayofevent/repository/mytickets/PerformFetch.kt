package com.galrotro.android.dayofevent.repository.mytickets

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import io.reactivex.Observable

/**
 * Runs one fetch of the feed on the calling (worker) thread: waits until the stored feed has been
 * read, calls refresh, and waits for the load that follows to end. Throws when that load failed;
 * returns early when stopped.
 */
internal fun Observable<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>.performFetch(
    storedState: Observable<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>,
    stopped: Observable<Unit>,
    refresh: () -> Unit,
) {
    storedState.takeUntil(stopped).blockingFirst(null) ?: return
    // Watched from before refresh, without the output current until then, so a load that ends
    // at once is still seen.
    val outputs = skip(1).replay()
    val connection = outputs.connect()
    refresh()
    val result = outputs
        .filter { it.state !is MyTicketsBuzzfeedState.Loading }
        .takeUntil(stopped)
        .blockingFirst(null)
    connection.dispose()
    (result?.state as? MyTicketsBuzzfeedState.ErrorReloading)?.let { throw it.error ?: IllegalStateException("My tickets fetch failed") }
}
