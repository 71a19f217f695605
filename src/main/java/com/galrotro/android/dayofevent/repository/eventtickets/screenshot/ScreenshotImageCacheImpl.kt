/*
 * Prefetches and looks up ticket screenshots through the screenshot store, and deletes cached
 * events that are no longer needed. prefetchImages queues each ticket that has an image URL onto a
 * relay. The relay's io-thread subscription resolves each ticket through screenshotUriForTicket,
 * the same method callers use directly.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable

internal class ScreenshotImageCacheImpl(
    private val screenshotStore: EventTicketsScreenshotStore,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
) : ScreenshotImageCache {

    private val fetchRelay: PublishRelay<Pair<EventTicketGroup, EventTicket>> = PublishRelay.create()

    init {
        // flatMap lets several ticket lookups run at once. Because screenshotUriForTicket swallows
        // errors, one failing ticket does not end this subscription.
        fetchRelay
            .observeOn(rxSchedulerFactory2.io())
            .flatMap { screenshotUriForTicket(it.first, it.second) }
            .subscribe()
    }

    override fun prefetchImages(response: EventTicketsResponse?) {
        response
            ?.ticketGroups
            ?.data
            ?.forEach { ticketGroup ->
                ticketGroup.tickets.forEach { ticket ->
                    if (ticket.image?.url != null) {
                        fetchRelay.accept(ticketGroup to ticket)
                    }
                }
            }
    }

    override fun screenshotUriForTicket(ticketGroup: EventTicketGroup, ticket: EventTicket): Observable<Uri> {
        return screenshotStore
            .imageForItem(ticketGroup.eventId, ticket)
            .subscribeOn(rxSchedulerFactory2.io())
            .observeOn(rxSchedulerFactory2.io())
            .flatMap { screenshot ->
                screenshot.screenshotUri
                    .onErrorResumeNext { error: Throwable ->
                        if (ticket.image?.url != null) {
                            Observable.just(Uri.parse(ticket.image?.url))
                        } else {
                            Observable.error(error)
                        }
                    }
            }
            .onErrorResumeNext(Observable.empty())
    }

    /**
     * Reads the event ids on disk once and passes them, with newEvents, to determineEventsToPurge.
     * Each result is handed to deleteAll, and its Boolean is emitted.
     */
    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> {
        return screenshotStore.eventIdsOnDisk()
            .toObservable()
            .take(1)
            .determineEventsToPurge(newEvents)
            .flatMapSingle {
                screenshotStore.deleteAll(it)
            }
    }
}
