package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import io.reactivex.Observable

/**
 * When we fetch our event tickets response, the response MAY contain refetch meta data. If the meta
 * data provides a `refreshDelay`, we will refetch the response after that delay.
 */
internal interface EventTicketsRefetcher {

    /**
     * Always emits the given response back. It may also schedule a refetch when the response meta
     * carries a refreshDelay.
     */
    fun parseResponse(response: EventTicketsResponse): Observable<EventTicketsResponse>

    /**
     * Emits one item for each refetch whose delay has passed.
     */
    fun onNewFetchRequest(): Observable<RefetchData>

    data class RefetchData(
        val eventId: String,
        val refreshCount: Long?,
        val refreshDelay: Long?
    )
}
