package com.galrotro.android.dayofevent.repository

import io.reactivex.Observable

/**
 * A cache of day-of-event data kept per event, trimmed to the events the user still has.
 */
interface DayOfEventCachePurger {
    /**
     * Deletes what is cached for events not in newEvents; emits whether anything was deleted.
     */
    fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean>

    /**
     * The cached event ids that are not among newEvents.
     */
    fun Observable<Set<String>>.determineEventsToPurge(newEvents: Set<String>): Observable<Set<String>> =
        map { cached -> cached - newEvents }
}
