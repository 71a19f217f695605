/*
 * Starts background fetch jobs for the tickets and membership cards found in a feed output, and
 * tells cache purgers which ids are still current. triggerPrefetchJobs walks the feed and enqueues
 * a worker for each item that asks to be prefetched. It then pushes the set of every valid id,
 * whether prefetched or not, onto a relay. The init pipeline hands each such set to every injected
 * cache purger on the io scheduler, so cached data for ids no longer in the feed can be deleted.
 */
package com.galrotro.android.dayofevent.repository.prefetch

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker
import com.galrotro.android.dayofevent.repository.prefetch.Prefetchable.PrefetchId
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.kotlin.extensions.exhaustive
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PrefetchManagerImpl @Inject constructor(
    cachePurgers: Set<@JvmSuppressWildcards DayOfEventCachePurger>,
    private val workManager: GalroTroWorkManager,
    private val crashReporter: CrashReporter,
) : PrefetchManager {

    /**
     * Carries id sets from triggerPrefetchJobs to the purge pipeline in init, which is its only
     * subscriber.
     */
    private val newPrefetchableIds = PublishRelay.create<Set<String>>()

    init {
        // Example: a set {A, B} with two purgers produces two purge calls, each given {A, B}. The
        // empty subscribe discards their Boolean results.
        newPrefetchableIds
            .observeOn(Schedulers.io())
            .flatMap { newPrefetchableIds ->
                Observable.fromArray(*cachePurgers.toTypedArray())
                    .flatMap {
                        it.purgeCachedEventsIfNecessary(newPrefetchableIds)
                    }
            }
            .subscribe()
    }

    override fun triggerPrefetchJobs(output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?) {
        // A null output or a None state returns before anything is sent to the relay, so no purge
        // runs for a feed that has no state.
        if (output == null || output.state is MyTicketsBuzzfeedState.None) return

        val prefetchables = output.allEventTicketPointers()
        prefetchables.forEach {
            if (it.shouldPrefetch()) startPrefetchJob(it)
        }

        // Ids come from all items, not only the prefetched ones, so an event whose prefetch flag
        // is false still keeps its cache. Example: tickets for E1 (prefetch true) and E2 (false)
        // plus a card with an Unknown id give {E1, E2}.
        val prefetchIds = prefetchables.map { it.prefetchId() }
            .filterIsInstance<PrefetchId.Valid>()
            .map { it.value }
            .toSet()

        newPrefetchableIds.accept(prefetchIds)
    }

    /**
     * Only Valid ids are enqueued, and Unknown does nothing. Enqueue failures go to the crash
     * reporter instead of being thrown.
     */
    private fun startPrefetchJob(prefetchable: Prefetchable) {
        when (val prefetchId = prefetchable.prefetchId()) {
            is PrefetchId.Valid -> {
                when (prefetchable) {
                    is Prefetchable.EventTicketsPrefetchable -> {
                        workManager.enqueue(EventTicketsFetchWorker.forPrefetch(prefetchId.value))
                            .subscribe({ }, { crashReporter.failsafe(it) })
                            .exhaustive
                    }

                    is Prefetchable.MembershipCardPrefetchable -> {
                        workManager.enqueue(MembershipCardsFetchWorker.forPrefetch(prefetchId.value))
                            .subscribe({ }, { crashReporter.failsafe(it) })
                            .exhaustive
                    }
                }.exhaustive
            }

            PrefetchId.Unknown -> Unit
        }.exhaustive
    }

    // Collect the pointers for event-tickets.
    private fun BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>.allEventTicketPointers() =
        mutableListOf<Prefetchable>().also { list ->
            this@allEventTicketPointers.walkDownContent { content ->
                when (content) {
                    is MyTicketsBuzzfeedContentEventTicketsPointer -> list.add(Prefetchable.EventTicketsPrefetchable(content))
                    is MyTicketsCard -> list.add(Prefetchable.MembershipCardPrefetchable(content))
                }
            }
        }.toTypedArray()
}
