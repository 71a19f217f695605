/*
 * Runs the order history worker as a host would after AXSSDK.plugin(AXSUI), and checks what lands
 * on AXSUI.orderHistoryState. The stub ticketing server is started before each test and shut down
 * with the SDK after. The worker runs first with nobody signed in, then again after the stub holds
 * an account with one order and the cache holds a signed-in profile whose token the stub knows.
 */
package com.belrelia.sdk.ui

import android.app.Application
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.belrelia.sdk.background.orders.BackgroundUpdatesSchedulerImpl.OrderHistoryUpdateWorker
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer

/** The plugin as a host uses it: its background fetch fills the order history state it publishes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSUITest {
    private lateinit var server: MockWebServer
    private lateinit var stub: TicketingServer

    @Before
    fun setUp() {
        startTicketingServer().let { server = it.first; stub = it.second }
    }

    @After
    fun tearDown() {
        server.shutdown()
        resetSdk()
    }

    @Test
    fun theBackgroundFetchLoadsTheSignedInUsersOrdersIntoTheOrderHistoryState() {
        val app = startSdk()
        AXSSDK.plugin(AXSUI)
        val states = mutableListOf<AXSUI.OrderHistoryState>()
        // observeForever needs no lifecycle owner, so every posted state is kept, loading ones
        // included.
        AXSUI.orderHistoryState.observeForever { states += it }
        // The worker reloads on the main thread, so the main looper runs while it works.
        val fetch = {
            val work = TestListenableWorkerBuilder<OrderHistoryUpdateWorker>(app).build().startWork()
            settle { work.isDone }
            work.get()
        }

        // Nobody is signed in: the fetch fails and loads nothing.
        assertEquals(ListenableWorker.Result.failure(), fetch())

        // tok is mapped to the account's user id in the stub, and the same token goes into both
        // the stored profile and its flash user.
        val account = stub.addAccount("fan@example.com", "secret")
        // The event starts one day ahead, 86,400,000 ms from now.
        stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 86_400_000L, seats = 2)
        stub.tokens["tok"] = account.userId
        storeSignedInProfile(account.userId, account.email, "tok", AXSFlashUser(account.memberId, account.mobileId, AXSRegionData.US, "tok"))
        assertEquals(ListenableWorker.Result.success(), fetch())
        // The worker's result and the published state are checked apart, so this waits for a state
        // that is done loading and holds a history.
        settle { states.lastOrNull()?.let { !it.isLoading && it.history != null } == true }
        assertEquals(listOf("Summer Concert"), states.last().history!!.orders.map { it.event.title })
    }
}
