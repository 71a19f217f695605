package com.galrotro.android.dayofevent.repository.shared

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Day-of-event data per event: fetched, cached on disk and kept up to date.
 */
interface DayOfEventRepository<Response> : DayOfEventCachePurger {
    fun fetch(eventId: String, cancelScheduledWork: Boolean = true): Single<DayOfEventData<Response>>

    fun observeData(eventId: String, hasEmitted: Boolean = false): Observable<DayOfEventData<Response>?>
}

/**
 * The state of one event's data.
 */
sealed class DayOfEventData<out Response> {
    object Loading : DayOfEventData<Nothing>()

    data class Content<Response>(val response: Response) : DayOfEventData<Response>()

    /**
     * The fetch failed; hasCachedData tells whether earlier data is still shown.
     */
    data class Error(val throwable: Throwable, val hasCachedData: Boolean) : DayOfEventData<Nothing>()
}

/**
 * Day-of-event responses stored on disk, by event id.
 */
interface DayOfEventDiskCache<Response> {
    val updates: Observable<Map<String, Response>>

    /** Stores the response when it may be kept, and passes it on either way. */
    fun storeIfCacheable(response: Response): Single<Response>

    fun eventIdsOnDisk(): Single<Set<String>>

    fun deleteAll(eventIds: Set<String>): Single<Boolean>
}
