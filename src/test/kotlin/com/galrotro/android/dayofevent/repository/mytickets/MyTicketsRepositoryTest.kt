/*
 * Tests the "my tickets" feed repository in two setups. In the first, the SDK's built graph runs
 * MyTicketsFetchWorker, and the event and membership card workers then fill their caches. In the
 * second, a hand-wired MyTicketsRepositoryImpl talks to a local MockWebServer. On that second
 * path, newRepository builds the API, controller and repository, storedAfterReload drives the
 * controller and waits for the repository's copy, and eventIds flattens what was stored. The
 * controller field is shared state: every newRepository call overwrites it, so later reloads act
 * on the most recently built repository's controller. setUp must put WorkManager in test mode
 * before any repository is built.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import java.util.concurrent.Executors
import org.robolectric.Shadows.shadowOf
import stubs.galrotro.GalroTroStubServer
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManagerImpl
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManager
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.work.GalroTroWorkManagerImpl
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The "my tickets" feed: fetched by its worker in the SDK's graph, which fetches ahead the events
 * and cards it names; then, as the repository keeps it, what a load stores, what survives a
 * restart, and which loads may not replace what is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyTicketsRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One server per test instance. setUp starts it before newRepository reads its URL, and it
     * answers requests with the enqueued responses in the order they were enqueued.
     */
    private val server = MockWebServer()

    /**
     * Builds a dynamic proxy for an interface in which each method returns answer(method name),
     * and with the default answer that is null. A method with a primitive return type would throw
     * NullPointerException on a null answer, so such interfaces need an answer like the one
     * newRepository passes for auth.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> quiet(type: Class<T>, answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) } as T

    @Before
    fun setUp() {
        // WorkManager.getInstance, called later in newRepository, needs WorkManager to be
        // initialized first, so this must run before any repository is built.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * One feed list node of the given type whose content is the items joined with ", "; with no
     * items the content is an empty array.
     */
    private fun list(type: String, vararg items: String) =
        """{"kind": "list", "type": "$type", "data": {"content": [${items.joinToString()}]}}"""

    /**
     * The pointer carries prefetch false, and PrefetchManagerTest shows that such a pointer
     * enqueues no event fetch.
     */
    private fun pointer(eventId: String) =
        """{"kind": "event_tickets_pointer", "type": "event", "data": {"event_id": "$eventId", "prefetch": false}}"""

    /**
     * Wraps the lists in a top-level my_tickets list and sets meta.status. The partial-page test
     * relies on 206 versus 200 to choose between merging with the stored feed and replacing it.
     */
    private fun page(status: Int, vararg lists: String) = MockResponse().setBody(
        """{"meta": {"status": $status}, "data": {"kind": "list", "type": "my_tickets", "data": {"content": [${lists.joinToString()}]}}}""",
    )

    /**
     * Overwritten by every newRepository call, so it always holds the controller of the repository
     * built last.
     */
    private var controller: MyTicketsBuzzfeedController? = null

    private fun newRepository(): MyTicketsRepositoryImpl {
        // authUserUpdates never emits, so no user change reaches the repository during a test;
        // every other method answers true.
        val auth = quiet(AuthController::class.java) { if (it == "authUserUpdates") Observable.never<Any>() else true }
        val crashReporter = quiet(CrashReporter::class.java)
        // The trampoline scheduler runs scheduled work on the calling thread instead of a pool.
        val sched = Schedulers.trampoline()
        // The API is rooted at the local server's URL, so every request the controller makes is
        // answered from what the test enqueued.
        val api = SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, auth, sched, SystemOutLogger(), 10,
            listOf(ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        )
        val module = MyTicketsApiModule()
        val workManager = GalroTroWorkManagerImpl(WorkManager.getInstance(context), SystemOutLogger())
        // The controller is saved in the field before the repository is built on it, so
        // storedAfterReload and direct reloads reach the same instance.
        val controller = module.provideMyTicketsBuzzfeedController(module.provideMyTicketsApi(api), auth).also { controller = it }
        // Each call gives a fresh repository over the same context's files, so a second call reads
        // what an earlier one stored. The tests use this to model an app restart.
        return MyTicketsRepositoryImpl(
            SdkDayOfEventFileManager(context),
            GalroTroGson.standardGson,
            PrefetchManagerImpl(emptySet(), workManager, crashReporter),
            crashReporter,
            controller,
            DayOfEventUpdateNotifierImpl(),
            workManager,
            auth,
        ).apply { initialize() }
    }

    private fun MyTicketsRepositoryImpl.storedAfterReload(): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        // replay().connect() subscribes before reload is called, so no emission of that reload is
        // missed; skip(1) drops the first emission, so a value from before the reload is not taken
        // as its result.
        val loads = controller!!.output.skip(1).replay().apply { connect() }
        controller!!.reload()
        // A non-Loading state is the reload's outcome, whether loaded or failed; blockingFirst
        // throws if none arrives within 10 seconds.
        val loaded = loads.filter { it.state !is MyTicketsBuzzfeedState.Loading }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        // What the repository stored of that load carries its inputs.
        return stored.filter { it.inputs === loaded.inputs }.timeout(10, TimeUnit.SECONDS).blockingFirst()
    }

    /**
     * Collects the event id of every pointer in the order walkDownContent visits them. Other
     * content, such as the transfer item, adds nothing.
     */
    private fun BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>.eventIds() =
        mutableListOf<String>().also { ids ->
            walkDownContent { if (it is MyTicketsBuzzfeedContentEventTicketsPointer) ids += it.data.eventId }
        }

    /** Runs [work] off the main thread, as WorkManager does, running the main looper until it ends. */
    private fun <T> offMain(work: () -> T): T {
        // The work runs on its own thread while this thread pumps the main looper. Work that posts
        // to the main thread and waits for it can therefore finish.
        val done = Executors.newSingleThreadExecutor().submit(work)
        val deadline = System.currentTimeMillis() + 20_000
        while (!done.isDone && System.currentTimeMillis() < deadline) {
            // Robolectric's main looper runs queued tasks only when idled. Without this,
            // main-thread work the job waits on would never run, and the loop would spin until the
            // 20-second deadline.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // If the work is still running, get throws TimeoutException after 1 second; if the work
        // threw, its exception comes back wrapped in ExecutionException.
        return done.get(1, TimeUnit.SECONDS)
    }

    @Test
    fun feedWorkerOfTheSdkStoresTheFeedAndFetchesItsEventsAndCardsAhead() {
        // The stub is seeded with user 7 owning group g1 of event e1 and membership card m1, so
        // the feed the worker fetches should name exactly e1.
        val stub = GalroTroStubServer("YOUR_GALROTRO_CLIENT_ID")
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00")), ownerId = 7))
        stub.membershipCards["m1"] = GalroTroStubServer.MembershipCard("m1", 7, "Season pass", "MEMBER-7")
        // The stub listens on the fixed port 8080 rather than a random one.
        val sdkServer = MockWebServer().apply { dispatcher = stub; start(8080) }
        GalroTroBuilder(context).setClientId("YOUR_GALROTRO_CLIENT_ID").setInstanceName("mls").setRedirectUri(Uri.parse("sg-mls://oauth")).build()
        val component = SdkComponentManager.getSdkComponent()
        try {
            // The token is issued by the stub for user 7, so the worker's requests are answered as
            // that user.
            component.bridgingContainer.authController.setAuthCredentials(AccessToken(ProtectedString(stub.issueToken(7))), AuthUser(id = 7, username = "fan"))
            val worker = TestWorkerBuilder.from(context, MyTicketsFetchWorker::class.java, Executors.newSingleThreadExecutor()).build()
            assertEquals(ListenableWorker.Result.success(), offMain { worker.doWork() })
            // Waits until the SDK repository's stored feed names exactly e1; it fails with a
            // timeout after 10 seconds otherwise.
            offMain { component.myTicketsRepository().stored.filter { it.eventIds() == listOf("e1") }.timeout(10, TimeUnit.SECONDS).blockingFirst() }

            // The requests the feed's prefetch enqueues (PrefetchManagerTest) fill the caches when they run.
            val prefetches = listOf(EventTicketsFetchWorker::class.java to EventTicketsFetchWorker.forPrefetch("e1"), MembershipCardsFetchWorker::class.java to MembershipCardsFetchWorker.forPrefetch("m1"))
            for ((type, job) in prefetches) {
                // Each worker gets the input data of its prefetch request's work spec, just as
                // WorkManager would hand it over when running the job.
                val prefetch = TestWorkerBuilder.from(context, type, Executors.newSingleThreadExecutor()).setInputData(job.request.workSpec.input).build()
                assertEquals(ListenableWorker.Result.success(), offMain { prefetch.doWork() })
            }
            val files = component.dayOfEventRepositoryFileManager()
            assertTrue(files.getEventTicketsCacheFile("e1").exists())
            assertTrue(files.getMembershipCardsCacheFile("m1").exists())
            // Retrying cannot give an event fetch the event it lacks.
            val noEvent = TestWorkerBuilder.from(context, EventTicketsFetchWorker::class.java, Executors.newSingleThreadExecutor()).build()
            assertEquals(ListenableWorker.Result.failure(), offMain { noEvent.doWork() })
        } finally {
            // The SDK's graph outlives the test; the next test starts signed out.
            component.bridgingContainer.authController.setAuthCredentials(null, null)
            sdkServer.shutdown()
        }
    }

    @Test
    fun feedIsStoredAndReadBackAfterARestartAndAFailedReloadKeepsIt() {
        // The page holds an upcoming list with pointers e1 and e2 and a transfers list with one
        // transfer item.
        server.enqueue(page(200, list("upcoming_events", pointer("e1"), pointer("e2")), list("transfers", """{"kind": "transfer_incoming", "type": "transfer"}""")))
        val repository = newRepository()
        val first = repository.storedAfterReload()
        assertEquals(listOf("e1", "e2"), first.eventIds())
        assertTrue(first.state is MyTicketsBuzzfeedState.NoMoreNext)
        // The repository's transfers count reflects the one item in the transfers list.
        assertEquals(1, repository.transfers.blockingFirst())

        val restarted = newRepository()
        // The new repository emits the stored feed from disk before any reload.
        assertEquals(listOf("e1", "e2"), restarted.stored.timeout(10, TimeUnit.SECONDS).blockingFirst().eventIds())

        server.enqueue(MockResponse().setResponseCode(500))
        controller!!.reload()
        // A 500 response puts the controller into ErrorReloading. The repository built after that
        // still reads e1 and e2, so the failed load replaced nothing.
        controller!!.output.filter { it.state is MyTicketsBuzzfeedState.ErrorReloading }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("e1", "e2"), newRepository().stored.timeout(10, TimeUnit.SECONDS).blockingFirst().eventIds())
    }

    @Test
    fun partialPageReplacesOnlyTheListsItHolds() {
        // A full page stores upcoming [e1] and past [e0].
        server.enqueue(page(200, list("upcoming_events", pointer("e1")), list("past_events", pointer("e0"))))
        newRepository().storedAfterReload()

        // The status 206 page holds only upcoming [e3]. It replaces just that list, so the stored
        // feed becomes e3 then e0.
        server.enqueue(page(206, list("upcoming_events", pointer("e3"))))
        assertEquals(listOf("e3", "e0"), newRepository().storedAfterReload().eventIds())

        // A 200 page replaces the whole feed, so past [e0] is dropped and only e4 remains.
        server.enqueue(page(200, list("upcoming_events", pointer("e4"))))
        assertEquals(listOf("e4"), newRepository().storedAfterReload().eventIds())
    }
}
