package com.belrelia.sdk.ui.content.tickets

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer
import com.belrelia.sdk.ui.AXSUI

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSYourTicketsActivityTest {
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signedInUsersUpcomingOrderIsListed() {
        val app = startSdk()
        AXSSDK.plugin(AXSUI)
        val account = stub.addAccount("fan@example.com", "secret")
        stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 86_400_000L, seats = 2)
        stub.tokens["tok"] = account.userId
        storeSignedInProfile(account.userId, account.email, "tok", AXSFlashUser(account.memberId, account.mobileId, AXSRegionData.US, "tok"))

        val activity = Robolectric.buildActivity(AXSYourTicketsActivity::class.java, AXSYourTickets().createIntent(app, false)).setup().get()
        settle { texts(activity.window.decorView).any { it.contains("Summer Concert") } }
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).any { it.contains("Summer Concert") })
    }
}
