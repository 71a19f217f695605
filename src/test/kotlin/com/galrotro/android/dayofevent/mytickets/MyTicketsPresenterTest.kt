/*
 * Builds the real presenter from MyTicketsMvpModule over a real repository, controllers and SDK
 * API. These talk through MockWebServer to the stub server, while auth, crash reporting and
 * navigation are reflective proxies. Everything the presenter sends out goes into blocking queues:
 * view models shown, screens and destinations navigated to, and transfer failures. Tests poll
 * those queues with timeouts, and awaitFeed skips feeds that do not match until one does. Tests
 * change the mutable fields token and signedIn to alter what the token provider and auth proxy
 * answer, and signedOutBy401 records the logout callback.
 */
package com.galrotro.android.dayofevent.mytickets

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import arrow.core.Option
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsItem
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsView
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsViewModel
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManagerImpl
import com.galrotro.android.dayofevent.ui.DayOfEventFragmentDestination
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManager
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.transitions.GalroTroTransitions
import com.galrotro.android.work.GalroTroWorkManagerImpl
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * The tickets feed screen's rules, with the real feed engine and repository against the stand-in
 * server: what the screen shows of the feed, what answering a transfer does, and what happens
 * without a user or when a load fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyTicketsPresenterTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val stub = GalroTroStubServer("client-1")
    private val server = MockWebServer()
    /**
     * The token provider reads this field on every call. Setting it to "expired" therefore changes
     * every request made after that point.
     */
    private var token = ""
    /**
     * The auth proxy returns this value for isLoggedIn.
     */
    private var signedIn = true
    /**
     * Set only by the logOut callback given to the transfer accept controller.
     */
    private var signedOutBy401 = false
    /**
     * These queues are unbounded, so put never blocks the presenter's thread.
     */
    private val screens = LinkedBlockingQueue<DayOfEventScreen>()
    private val destinations = LinkedBlockingQueue<DayOfEventFragmentDestination>()
    private val shown = LinkedBlockingQueue<MyTicketsViewModel>()
    private val transferFailures = LinkedBlockingQueue<Unit>()
    private lateinit var presenter: MyTicketsPresenter

    /**
     * Implements any interface by sending every call's method name and arguments to answer. If
     * answer returns null for a method with a primitive return type, the proxy throws
     * NullPointerException, so each such method needs a real value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args) } as T

    /**
     * Records each view model and each transfer failure. showOffline is ignored.
     */
    private val view = object : MyTicketsView {
        override fun show(viewModel: MyTicketsViewModel) = shown.put(viewModel)
        override fun showOffline(offline: Boolean) = Unit
        override fun showTransferFailed() = transferFailures.put(Unit)
    }

    @Before
    fun setUp() {
        // The test WorkManager is set up before WorkManager.getInstance is called below.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        stub.addUser(GalroTroStubServer.User(8, "friend", "Sam", "Friend"))
        // g1 belongs to the fan (user 7). g2 belongs to the friend (user 8), and its ticket t2 is
        // the one that sendTransferToFan sends.
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00")), ownerId = 7))
        stub.addGroup(GalroTroStubServer.Group("g2", "e2", mutableListOf(GalroTroStubServer.Ticket("t2", "B2", "00")), ownerId = 8))
        // The fan's card, which is opened by the id "c9".
        stub.membershipCards["c9"] = GalroTroStubServer.MembershipCard("c9", 7, "Season pass", "M9")
        // Only e1 gets a title. The feed after the transfer is accepted expects the line "e2 e2"
        // for event e2.
        stub.eventTitles["e1"] = "Opening night"
        // The dispatcher is set before start so that every request reaches the stub.
        server.dispatcher = stub
        server.start()
        // The first token, for user 7, is issued once the server is running.
        token = stub.issueToken(7)

        val tokens = AccessTokenProvider { AccessToken(ProtectedString(token)) }
        val api = SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, tokens, Schedulers.trampoline(), SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(tokens), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        )
        // isLoggedIn returns signedIn and authUserUpdates never emits. Every other method returns
        // null.
        val auth = proxy(AuthController::class.java) { name, _ ->
            when (name) {
                "isLoggedIn" -> signedIn
                "authUserUpdates" -> io.reactivex.Observable.never<Option<Any>>()
                else -> null
            }
        }
        val crashReporter = proxy(CrashReporter::class.java) { _, _ -> null }
        // Queues the first argument of navigate and navigateToFragment. Every call returns null.
        val navigator = proxy(DayOfEventNavigator::class.java) { name, args ->
            if (name == "navigate") screens.put(args!![0] as DayOfEventScreen)
            if (name == "navigateToFragment") destinations.put(args!![0] as DayOfEventFragmentDestination)
            null
        }
        val module = MyTicketsApiModule()
        // The same controller is passed to both the repository and the presenter.
        val controller = module.provideMyTicketsBuzzfeedController(module.provideMyTicketsApi(api), auth)
        val workManager = GalroTroWorkManagerImpl(WorkManager.getInstance(context), SystemOutLogger())
        val updates = DayOfEventUpdateNotifierImpl()
        val repository = MyTicketsRepositoryImpl(
            SdkDayOfEventFileManager(context), GalroTroGson.standardGson, PrefetchManagerImpl(emptySet(), workManager, crashReporter),
            crashReporter, controller, updates, workManager, auth,
        ).apply { initialize() }
        val v1 = rx.schedulers.Schedulers.immediate()
        val v2 = Schedulers.trampoline()
        // The network is always reported as connected.
        val network = object : NetworkStatusService {
            override fun connectedWithTimeout(timeout: Long, unit: TimeUnit) = Single.just(NetworkStatus.CONNECTED)
        }
        val prompts = object : DayOfEventCompatPromptClient {
            override fun dismiss(promptId: String?, eventId: Int?) = Unit
        }
        presenter = MyTicketsMvpModule().providePresenter(
            repository, controller, navigator, network, MyTicketsIngestionsController(api, crashReporter),
            MyTicketsPromptController(object : MyTicketsPromptControllerAnalytics {}, prompts),
            MyTicketsTransferAcceptController(
                api, RxSchedulerFactoryImpl(v1, v1, v1, v1, v1, v1, v1, v1), SystemOutLogger(),
                object : TransferAcceptDeclineAnalytics {},
                object : AuthLogoutController {
                    // Ignores shouldCallNetwork and only records that the user was logged out.
                    override fun logOut(shouldCallNetwork: Boolean) {
                        signedOutBy401 = true
                    }
                },
            ),
            auth, updates, GalroTroTransitions(enabled = false), RxSchedulerFactory2Impl(v2, v2, v2, v2, v2, v2, v2, v2),
        )
    }

    @After
    fun tearDown() {
        // The presenter is unbound before the server goes away.
        presenter.unbind()
        server.shutdown()
    }

    /** The friend sends the fan the ticket of event e2. */
    private fun sendTransferToFan() {
        // The friend sends t2 of g2 to the fan, named by username.
        val body = """{"ticket_group_id": "g2", "ticket_ids": ["t2"], "recipient": {"username": "fan"}}"""
        // Posts straight to the server with the friend's token, outside the app's API, and
        // requires a 200 reply.
        OkHttpClient().newCall(
            Request.Builder().url(server.url("/transfers?client_id=client-1"))
                .header("Authorization", "Bearer ${stub.issueToken(8)}")
                .post(body.toRequestBody("application/json".toMediaType())).build(),
        ).execute().use { assertEquals(200, it.code) }
    }

    /**
     * Polls shown every 100 ms for up to 10 s. View models that are not a Feed, or that fail the
     * predicate, are dropped. For example, a loading Feed followed by a loaded one yields the
     * loaded one. Throws AssertionError when the deadline passes.
     */
    private fun awaitFeed(matches: (MyTicketsViewModel.Feed) -> Boolean): MyTicketsViewModel.Feed {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            val next = shown.poll(100, TimeUnit.MILLISECONDS)
            if (next is MyTicketsViewModel.Feed && matches(next)) return next
        }
        throw AssertionError("no such feed shown")
    }

    /**
     * Turns each item into one line. For example, event e1 titled "Opening night" and featured
     * gives "e1 Opening night *", and a card gives "card " plus its action text.
     */
    private fun MyTicketsViewModel.Feed.describe() = items.map {
        when (it) {
            is MyTicketsItem.Header -> "# ${it.listType}"
            is MyTicketsItem.Event -> "${it.pointer.data.eventId} ${it.pointer.data.displayInfo?.title?.primary}" + if (it.featured) " *" else ""
            is MyTicketsItem.Card -> "card ${it.card.data.action?.text}"
            is MyTicketsItem.TransferIncoming -> "from ${it.transfer.data?.senderName}"
        }
    }

    @Test
    fun feedShowsTheUsersListsOpensItsItemsAndAnAcceptedTransferBringsItsTicketsIn() {
        // The transfer is sent before bind so that the first load already includes it.
        sendTransferToFan()
        presenter.bind(view)
        val feed = awaitFeed { !it.loading && it.items.isNotEmpty() }
        assertEquals(
            listOf("# transfers", "from friend", "# upcoming_events", "e1 Opening night *", "# membership_cards", "card Season pass"),
            feed.describe(),
        )

        // An event opens its tickets; a card opens by the id its route names.
        val event = (feed.items[3] as MyTicketsItem.Event).pointer
        // Opening an event navigates to the EventTickets home destination for that same pointer.
        presenter.onEventClicked(event)
        assertEquals(DayOfEventFragmentDestination.EventTickets.Home(event), destinations.poll(1, TimeUnit.SECONDS))
        val card = (feed.items[5] as MyTicketsItem.Card).card
        presenter.onCardClicked(card)
        // The destination carries the card's id "c9" along with the card itself.
        assertEquals(DayOfEventFragmentDestination.MembershipCard("c9", card), destinations.poll(1, TimeUnit.SECONDS))

        val transfer = (feed.items[1] as MyTicketsItem.TransferIncoming).transfer
        presenter.onTransferAccepted(transfer)
        // The answered transfer leaves the feed, its tickets join the upcoming events.
        val after = awaitFeed { !it.loading && it.items.none { item -> item is MyTicketsItem.TransferIncoming } }
        assertEquals(listOf("# upcoming_events", "e1 Opening night *", "e2 e2", "# membership_cards", "card Season pass"), after.describe())

        // The same transfer can't be answered twice; the screen says so.
        presenter.onTransferDeclined(transfer)
        // Declining a transfer that has already been accepted fails, and the failure shows up as
        // one Unit in transferFailures.
        assertEquals(Unit, transferFailures.poll(10, TimeUnit.SECONDS))
    }

    @Test
    fun expiredSignInKeepsTheFeedShownFlagsTheFailedLoadAndAnAnswerSignsTheUserOut() {
        sendTransferToFan()
        presenter.bind(view)
        awaitFeed { !it.loading && it.items.isNotEmpty() }
        // From here on every request carries the token "expired", so the reload is expected to
        // fail.
        token = "expired"
        presenter.reload()
        // The failed feed still holds the items from the earlier load, as the next assertion
        // checks.
        val failed = awaitFeed { it.loadFailed }
        assertEquals(
            listOf("# transfers", "from friend", "# upcoming_events", "e1 Opening night *", "# membership_cards", "card Season pass"),
            failed.describe(),
        )

        // Answering the transfer with the expired token fails and also calls logOut, which sets
        // signedOutBy401.
        presenter.onTransferAccepted((failed.items[1] as MyTicketsItem.TransferIncoming).transfer)
        assertEquals(Unit, transferFailures.poll(10, TimeUnit.SECONDS))
        assertTrue(signedOutBy401)
    }

    @Test
    fun withoutAUserTheScreenOffersTheSignInAndLoadsNothing() {
        signedIn = false
        presenter.bind(view)
        // SignedOut is the first thing shown when isLoggedIn returns false.
        assertEquals(MyTicketsViewModel.SignedOut, shown.poll(10, TimeUnit.SECONDS))
        presenter.onSignInClicked()
        assertEquals(DayOfEventScreen.MyTickets.Auth, screens.poll(1, TimeUnit.SECONDS))
        // A request count of zero means nothing reached the server, including any feed load.
        assertEquals(0, server.requestCount)
    }
}
