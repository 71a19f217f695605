/*
 * Keeps event ticket responses on the device as JSON by building on JsonDayOfEventDiskCache, which
 * gets the response class, Gson, scheduler and crash reporter. The Impl takes its folder and
 * per-event file from the file manager and keys each response by its eventId.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache
import com.galrotro.android.dayofevent.repository.shared.JsonDayOfEventDiskCache
import com.google.gson.Gson
import io.reactivex.Scheduler

interface EventTicketsDiskCache : DayOfEventDiskCache<EventTicketsResponse>

/**
 * Event tickets kept on the device, so they show without a connection; tickets read back are
 * marked as coming from the cache.
 */
class EventTicketsDiskCacheImpl(
    private val fileManager: DayOfEventRepositoryFileManager,
    scheduler: Scheduler,
    gson: Gson,
    crashReporter: CrashReporter,
) : JsonDayOfEventDiskCache<EventTicketsResponse>(EventTicketsResponse::class.java, gson, scheduler, crashReporter),
    EventTicketsDiskCache {
    override fun dir() = fileManager.getEventTicketsCacheDir()
    override fun file(eventId: String) = fileManager.getEventTicketsCacheFile(eventId)
    override fun eventId(response: EventTicketsResponse) = response.eventId
    /**
     * Copies rather than changes the response, and a null meta becomes a default Meta so the cache
     * flag can still be set.
     */
    override fun fromDisk(response: EventTicketsResponse) =
        response.copy(meta = (response.meta ?: EventTicketsResponse.Meta()).copy(cache = true))
    /**
     * False when ticketGroups is null, its data is null, or the data list is empty.
     */
    override fun isCacheable(response: EventTicketsResponse) = !response.ticketGroups?.data.isNullOrEmpty()
}
