package com.galrotro.android.dayofevent.repository.eventtickets

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher.RefetchData
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

internal class EventTicketsRefetcherImpl(
    rxSchedulerFactory: RxSchedulerFactory2
) : EventTicketsRefetcher {
    /**
     * Incoming responses are pushed to this relay to determine if it needs to refetch
     **/
    private val responseRelay: PublishRelay<EventTicketsResponse> = PublishRelay.create()

    /**
     * When it has been determined a response needs to be refetched, it is pushed here.
     */
    private val fetchRequestRelay = PublishRelay.create<RefetchData>()

    /**
     * While we are performing a refetch, we want to avoid getting into a bad state with multiple refetches.
     * So we mark an event Id as being actively refetched, and NOT accept new responses until it is complete.
     */
    private val timerMap = ConcurrentHashMap<String, Unit>()

    /**
     * When a response comes in, but a refetch timer for the same event is already running, we do not
     * check it for a refetch until that timer has fired. The response itself is always emitted.
     */
    override fun parseResponse(response: EventTicketsResponse): Observable<EventTicketsResponse> {
        // While a timer for this event id is pending, responses skip the relay, so they cannot
        // start another timer. They are still returned below.
        if (!timerMap.containsKey(response.eventId)) {
            responseRelay.accept(response)
        }

        return Observable.just(response)
    }

    /**
     * Emits refetch requests once their refetch delay has passed.
     */
    override fun onNewFetchRequest(): Observable<RefetchData> = fetchRequestRelay

    /**
     * A null meta gives null for both refresh fields, and shouldRefresh then drops the item.
     */
    internal fun EventTicketsResponse.toRefetchData(): RefetchData {
        return RefetchData(
            eventId = eventId,
            refreshCount = meta?.refreshCount,
            refreshDelay = meta?.refreshDelay
        )
    }

    /**
     * This subscription stays active for the lifetime of the instance. Timers run on the
     * computation scheduler, and the delay is in milliseconds, so a refreshDelay of 30000 fires
     * after 30 seconds.
     */
    init {
        /**
         * Responses come in and are then checked for a refetch
         */
        responseRelay
                .observeOn(rxSchedulerFactory.computation())
                .map { it.toRefetchData() }
                .filter { it.shouldRefresh() }
                /**
                 * Refresh actions start a timer. While the timer is active (until it has actually initiated the fetch)
                 * new responses for the same event are ignored by parseResponse.
                 */
                .filter { timerMap.putIfAbsent(it.eventId, Unit) == null }
                .flatMap { actionData ->
                    Observable
                            .timer(actionData.refreshDelay!!, TimeUnit.MILLISECONDS, rxSchedulerFactory.computation())
                            .doOnNext { timerMap.remove(actionData.eventId) }
                            .map { actionData }
                }
                .subscribe {
                    /**
                     * Timer is done! Go ahead and refresh.
                     */
                    fetchRequestRelay.accept(it)
                }
    }

    /**
     * Only refreshDelay decides whether to refetch; refreshCount is passed through unchanged.
     * Because of this filter, the !! on refreshDelay in the timer cannot hit a null.
     */
    private fun RefetchData.shouldRefresh() = refreshDelay != null
}
