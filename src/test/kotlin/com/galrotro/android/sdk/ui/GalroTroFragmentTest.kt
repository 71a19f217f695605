/*
 * Shows GalroTroFragment in a plain activity after the builder starts the SDK, then signs in from
 * its tickets feed against a stub server on port 8080. The test clicks the feed's sign-in and
 * starts the OAuth receiver with the intent that click launched. It then fetches the sign-in page,
 * delivers the redirect, and pumps the main looper until the title of the user's event appears in
 * the feed's list.
 */
package com.galrotro.android.sdk.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * The SDK's main screen as the app shows it: GalroTroFragment in an activity, the SDK started as
 * the app starts it; once the user signs in from it, it shows the user's tickets feed from the
 * replacement server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalroTroFragmentTest {
    private val clientId = "YOUR_GALROTRO_CLIENT_ID"
    private val stub = GalroTroStubServer(clientId)
    private val server = MockWebServer()
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan"))
        stub.signedInUserId = 1
        // User 1 owns group g1 of event e1 with one ticket. The event's title, set below, is the
        // text the feed is expected to show.
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00")), ownerId = 1))
        stub.eventTitles["e1"] = "Opening night"
        server.dispatcher = stub
        server.start(8080)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
    }

    @After
    fun tearDown() {
        // The SDK's graph outlives the test; the next test starts signed out.
        SdkComponentManager.getSdkComponent().bridgingContainer.authController.setAuthCredentials(null, null)
        server.shutdown()
    }

    /**
     * Collects the text of every TextView under the view, depth first; other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheTicketsFeedOnceTheUserSignsIn() {
        GalroTroBuilder(context).setClientId(clientId).setInstanceName("mls").setRedirectUri(Uri.parse("sg-mls://oauth")).build()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment before the next line runs, so its child fragments can be
        // looked up at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, GalroTroFragment()).commitNow()
        val galroTro = activity.supportFragmentManager.fragments.single() as GalroTroFragment
        // The tickets feed is a child fragment, found by its navigator tag.
        val tickets = galroTro.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.MyTickets.value) as MyTicketsBuzzfeedFragment
        // Lets the feed finish any work posted to the main looper before its views are used.
        shadowOf(Looper.getMainLooper()).idle()

        // Signed out, the feed offers the sign-in; the sign-in page answers the receiver with a code.
        tickets.requireView().findViewById<View>(com.galrotro.android.dayofevent.R.id.sg_my_tickets_sign_in).performClick()
        // Robolectric records started activities rather than launching them, so the receiver is
        // built here from the intent the click started.
        val receiver = Robolectric.buildActivity(GalroTroOAuthReceiverActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val page = shadowOf(receiver.get()).nextStartedActivityForResult.intent.data.toString()
        // The redirect is not followed, so its URI can be passed to the receiver.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(page).build()).execute().use { it.header("Location")!! }
        receiver.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))

        val list = tickets.requireView().findViewById<RecyclerView>(com.galrotro.android.dayofevent.R.id.sg_my_tickets_list)
        // The feed fills asynchronously. The loop idles the main looper until the title shows or
        // 10 seconds pass, and the assert after it decides the outcome.
        val deadline = System.currentTimeMillis() + 10_000
        while (texts(list).none { it.contains("Opening night") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(texts(list).any { it.contains("Opening night") })
    }
}
