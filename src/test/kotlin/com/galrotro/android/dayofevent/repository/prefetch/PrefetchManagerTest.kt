/*
 * Checks what PrefetchManagerImpl does with one feed: which unique WorkManager jobs it enqueues
 * and which event ids it hands to each DayOfEventCachePurger. feed parses a fixed JSON
 * BuzzfeedOutput in the given state with the app's Gson. The test passes that feed to
 * triggerPrefetchJobs, then counts the work under each unique name and reads the purger's argument
 * from a blocking queue.
 */
package com.galrotro.android.dayofevent.repository.prefetch

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.work.GalroTroWorkManagerImpl
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the tickets feed makes the device fetch ahead for offline use, and what the caches may
 * then drop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefetchManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The feed has e1 with prefetch true, e2 with prefetch false, a card routed to
     * membership_card/c9 and a card routed to event/e5.
     */
    private fun feed(state: String) = GalroTroGson.standardGson.fromJson(
        """{"state": "$state", "top_level_responses": [{"data": {"kind": "list", "type": "my_tickets", "data": {"content": [
            {"kind": "list", "type": "upcoming_events", "data": {"content": [
                {"kind": "event_tickets_pointer", "data": {"event_id": "e1", "prefetch": true}},
                {"kind": "event_tickets_pointer", "data": {"event_id": "e2", "prefetch": false}},
                {"kind": "card", "data": {"action": {"type": "route", "meta": {"path": "galrotro://membership_card/c9"}}}},
                {"kind": "card", "data": {"action": {"type": "route", "meta": {"path": "galrotro://event/e5"}}}}
            ]}}
        ]}}}]}""",
        object : com.google.gson.reflect.TypeToken<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>() {}.type,
    ) as BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>

    /**
     * Counts the WorkInfos registered under one unique work name; get blocks until WorkManager
     * answers.
     */
    private fun enqueued(name: String) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get().size

    @Test
    fun flaggedEventsAndRoutedCardsAreFetchedAheadAndCachesKeepEveryEventOfTheFeed() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // The purger may be called on another thread, and the queue hands its argument back: poll
        // waits up to 10 seconds and gives null if it was never called.
        val kept = LinkedBlockingQueue<Set<String>>()
        val purger = object : DayOfEventCachePurger {
            override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> {
                kept.put(newEvents)
                // Every purge request is answered with false.
                return Observable.just(false)
            }
        }
        // Each CrashReporter method returns null.
        @Suppress("UNCHECKED_CAST")
        val crashReporter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrashReporter::class.java)) { _, _, _ -> null } as CrashReporter
        val manager = PrefetchManagerImpl(setOf(purger), GalroTroWorkManagerImpl(WorkManager.getInstance(context), SystemOutLogger()), crashReporter)

        manager.triggerPrefetchJobs(feed("NoMoreNext"))

        // Only e1 was flagged for prefetch, so e2 gets no job.
        assertEquals(1, enqueued(EventTicketsFetchWorker.forPrefetch("e1").uniqueName))
        assertEquals(0, enqueued(EventTicketsFetchWorker.forPrefetch("e2").uniqueName))
        // A card routed to membership_card/c9 enqueues a card fetch for c9. The card routed to
        // event/e5 enqueues no card fetch.
        assertEquals(1, enqueued(MembershipCardsFetchWorker.forPrefetch("c9").uniqueName))
        assertEquals(0, enqueued(MembershipCardsFetchWorker.forPrefetch("e5").uniqueName))
        // The purger receives e1 and e2 whatever their prefetch flag, plus c9, but not e5 from the
        // event route.
        assertEquals(setOf("e1", "e2", "c9"), kept.poll(10, TimeUnit.SECONDS))
    }
}
