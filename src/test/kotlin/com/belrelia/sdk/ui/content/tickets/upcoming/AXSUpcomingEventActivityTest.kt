package com.belrelia.sdk.ui.content.tickets.upcoming

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.AXSUI
import com.belrelia.sdk.ui.R
import com.squareup.picasso.PicassoProvider
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSUpcomingEventActivityTest {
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

    private fun open(): FragmentActivity = Robolectric.buildActivity(AXSUpcomingEventActivity::class.java).setup().get()

    private fun FragmentActivity.destination(): Int? =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController.currentDestination?.id

    @Test
    fun theNextEventAsksForSignInThenWaitsForTheHistoryThenOpensItsOrder() {
        val app = startSdk()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.lantador.com.squareup.picasso")
        AXSSDK.plugin(AXSUI)
        val signedOut = open()
        settle { signedOut.destination() == R.id.axs_sign_in_fragment }
        assertEquals(R.id.axs_sign_in_fragment, signedOut.destination())

        val account = stub.addAccount("fan@example.com", "secret")
        stub.tokens["tok"] = account.userId
        storeSignedInProfile(account.userId, account.email, "tok", AXSFlashUser(account.memberId, account.mobileId, AXSRegionData.US, "tok"))
        val activity = open()
        settle { activity.destination() == R.id.axs_no_upcoming_events }
        assertEquals(R.id.axs_no_upcoming_events, activity.destination())

        // A reload that brings an upcoming order leaves the empty screen for the order's mobile ID.
        stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 86_400_000L, seats = 2)
        AXSUI.reloadOrderHistory()
        settle { activity.destination() == R.id.axs_mobile_id }
        assertEquals(R.id.axs_mobile_id, activity.destination())
    }
}
