/*
 * Checks that the upcoming event activity, started with no extras, ends on the mobile ID screen
 * for the nearest event, whether the user signs in first or is already signed in with nothing
 * cached. openWithOrdersOnTheServer seeds two future orders on the stub, the later one first, and
 * stores a profile only when asked, so the screen has to fetch the orders itself.
 * assertShowsTheNearestEventsTickets then reads all on-screen text to confirm that the nearer
 * event appears and the later one does not.
 */
package com.belrelia.sdk.ui.content.tickets.upcoming

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.google.android.material.textfield.TextInputLayout
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    private fun FragmentActivity.destination(): Int? =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController.currentDestination?.id

    /**
     * Collects the text of every TextView under the view, depth first; other leaf views add
     * nothing.
     */
    private fun FragmentActivity.texts(view: View = window.decorView): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Starts the SDK with two upcoming orders on the server only, the later one first; opens the screen [signedIn] or not. */
    private fun openWithOrdersOnTheServer(signedIn: Boolean): FragmentActivity {
        startSdk()
        AXSSDK.plugin(AXSUI)
        val account = stub.addAccount("fan@example.com", "secret")
        // Ten days ahead and added first, so taking the first order would show the wrong event;
        // the one-day order below is the nearest.
        stub.addOrder(account, "Winter Show", System.currentTimeMillis() + 10 * 86_400_000L, seats = 1)
        stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 86_400_000L, seats = 2)
        // Without the token and stored profile, the activity starts signed out.
        if (signedIn) {
            stub.tokens["tok"] = account.userId
            storeSignedInProfile(account.userId, account.email, "tok", AXSFlashUser(account.memberId, account.mobileId, AXSRegionData.US, "tok"))
        }
        return Robolectric.buildActivity(AXSUpcomingEventActivity::class.java).setup().get()
    }

    private fun FragmentActivity.assertShowsTheNearestEventsTickets() {
        // The destination and the event title are awaited together, since the screen can be
        // reached before its content binds.
        settle { destination() == R.id.axs_mobile_id && texts().any { it.contains("Summer Concert") } }
        assertEquals(R.id.axs_mobile_id, destination())
        // The failure message lists every text on screen.
        assertTrue(texts().toString(), texts().any { it.contains("Summer Concert") } && texts().none { it.contains("Winter Show") })
    }

    @Test
    fun aSignedOutStartSignsInThenOpensTheNearestEventsTickets() {
        val activity = openWithOrdersOnTheServer(signedIn = false)
        // A signed-out start goes to sign-in first; the credentials entered below match the seeded
        // account.
        settle { activity.destination() == R.id.axs_sign_in_fragment }
        activity.findViewById<TextInputLayout>(R.id.axsSignInEmail)!!.editText!!.setText("fan@example.com")
        activity.findViewById<TextInputLayout>(R.id.axsSignInPassword)!!.editText!!.setText("secret")
        activity.findViewById<View>(R.id.axsSignInBtn)!!.performClick()
        activity.assertShowsTheNearestEventsTickets()
        // The activity stays open after sign-in rather than finishing.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aSignedInStartWithAColdCacheOpensTheNearestEventsTickets() {
        openWithOrdersOnTheServer(signedIn = true).assertShowsTheNearestEventsTickets()
    }
}
