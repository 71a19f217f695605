package com.galrotro.android.dayofevent.repository

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Tells the day-of-event repositories that tickets changed on the server. Each emission names the
 * events to refetch; my tickets reloads on every emission.
 */
interface DayOfEventUpdateNotifier {
    val updates: Observable<Set<String>>

    fun update(eventIds: Set<String> = emptySet())

    /** Java callers' form of update with no event named. */
    fun update() = update(emptySet())
}

class DayOfEventUpdateNotifierImpl : DayOfEventUpdateNotifier {
    private val relay = PublishRelay.create<Set<String>>()

    override val updates: Observable<Set<String>> = relay

    override fun update(eventIds: Set<String>) = relay.accept(eventIds)
}
