/*
 * Connects the shared day-of-event repository to the event tickets API, the disk cache and two
 * image caches, keyed by each response's eventId. The base class also gets a callback that cancels
 * pending prefetch work for an event id. Every API response is passed to the refetcher, which may
 * start a delayed timer for that event. When the timer fires, the request comes back here and
 * triggers fetchResponse with the stored refreshCount.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager
import io.reactivex.Observable

internal class EventTicketsRepositoryImpl(
    eventTicketsApi: EventTicketsApi,
    diskCache: EventTicketsDiskCache,
    screenshotCache: ScreenshotImageCache,
    headerImageCache: HeaderImagePrefetcher,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    private val eventTicketsRefetcher: EventTicketsRefetcher,
    rxSchedulerFactory: RxSchedulerFactory2,
    private val workManager: GalroTroWorkManager,
    authController: AuthController
) : DayOfEventRepositoryImpl<EventTicketsResponse>(
    eventTicketsApi,
    diskCache,
    rxSchedulerFactory,
    updateNotifier,
    crashReporter,
    { eventId ->
        workManager.cancel(EventTicketsFetchWorker.forPrefetch(eventId))
            .subscribe({ }, {
                // Cancel errors go to the crash reporter instead of the Rx global error handler,
                // so the callback's caller is not affected.
                crashReporter.failsafe(it)
            })
    },
    { it.eventId },
    arrayOf(screenshotCache, headerImageCache),
    authController = authController
),
    EventTicketsRepository {
    init {
        // Each response is passed to the refetcher on the io scheduler. A timer starts only when
        // meta has a refreshDelay and no timer is already running for that event.
        eventTicketsApi.onNextResponse()
            .observeOn(rxSchedulerFactory.io())
            .checkRefetch()
            .subscribe()

        // flatMapSingle lets fetches for different events run at the same time.
        eventTicketsRefetcher
            .onNewFetchRequest()
            .observeOn(rxSchedulerFactory.io())
            .flatMapSingle { fetchResponse(it.eventId, it.refreshCount) }
            .subscribe()
    }

    /**
     * When an action comes in, we check if we should refetch, and do so with a timer
     */
    private fun Observable<EventTicketsResponse>.checkRefetch(): Observable<EventTicketsResponse> {
        // parseResponse returns the same response as a single item, so the stream keeps one item
        // per input and the refetch check runs as a side effect.
        return this
            .flatMap { eventTicketsRefetcher.parseResponse(it) }
    }
}
