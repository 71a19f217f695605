/*
 * Starts the SDK through GalroTroBuilder, signs in through the OAuth receiver activity, and opens
 * the event tickets screen in a Host fragment inside an AppCompatActivity. It then opens the
 * ticket carousel from that screen. Requests go to two MockWebServers on fixed ports: server,
 * dispatched by stub with one user, one event and a two-ticket group, and directions, which
 * answers the route lookup. Everything that loads later is waited for with idleUntil, which runs
 * the main looper until a condition holds or ten seconds pass.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.galrotro.android.sdk.ui.GalroTroFragmentComponentProvider
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import com.galrotro.android.ui.ComponentProvider
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsEventTicketPointerData
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView
import com.galrotro.android.dayofevent.ui.DayOfEventFragmentDestination
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.sdk.ui.component.GalroTroSdkUiComponent
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale
import java.util.TimeZone
import stubs.galrotro.GalroTroStubServer
import stubs.galrotro.directions.DirectionsStubServer

/**
 * The event tickets screen and its carousel as the SDK opens them: started as MainApplication
 * starts it, signed in, against the stand-in servers at the manifest's addresses (the event's
 * directions too).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTicketsSdkTest {
    /** Stands where GalroTroFragment stands: it holds the SDK's fragment graph and the screens' container. */
    class Host : Fragment(), ComponentProvider {
        /**
         * The graph is set before the fragment is added, so getComponent() already returns it when
         * the screens look up their component.
         */
        var graph: Any? = null
        override fun getComponent(): Any? = graph

        /**
         * The container carries the SDK's sg_fragment_container id, which is the id the navigation
         * callback below replaces fragments into.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = com.galrotro.android.sdk.R.id.sg_fragment_container }
    }

    /**
     * stub and GalroTroBuilder share this value, so the client id the SDK sends is the one stub
     * was created with.
     */
    private val clientId = "YOUR_GALROTRO_CLIENT_ID"
    private val stub = GalroTroStubServer(clientId)
    private val server = MockWebServer()
    private val directions = MockWebServer()
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan"))
        stub.signedInUserId = 1
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf(GalroTroStubServer.Ticket("t1", "GATE-1", "3132333435363738393031323334353637383930"), GalroTroStubServer.Ticket("t2", "GATE-2", "3132333435363738393031323334353637383930")), 1))
        // The venue coordinates are what the drive is measured to. The title, the venue name and
        // the UTC time come back in the assertions on the screen's text.
        stub.events["e1"] = mapOf("id" to 1, "title" to "Night Show", "datetime_utc" to "2026-08-21T20:00:00Z", "venue" to mapOf("name" to "Hall", "coordinates" to mapOf("lat" to 40.0, "lon" to -75.0)))
        server.dispatcher = stub
        // The ports are fixed because the SDK is never handed these servers' URLs, so the servers
        // must sit where its configuration already points.
        server.start(8080)
        directions.dispatcher = DirectionsStubServer()
        directions.start(8081)
        // This runs before the test builds the SDK, so the SDK finds the test WorkManager when it
        // asks for one.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
    }

    @After
    fun tearDown() {
        // The SDK's graph outlives the test; the next test starts signed out.
        SdkComponentManager.getSdkComponent().bridgingContainer.authController.setAuthCredentials(null, null)
        server.shutdown()
        directions.shutdown()
    }

    /**
     * Each pass runs all queued main-looper tasks, then sleeps 10 ms so work on other threads can
     * post more. The loop stops when condition() is true or after 10 000 ms. On a timeout it
     * returns without failing, which leaves the next assertion to report the problem.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Completes the OAuth round trip without a browser. The receiver activity starts the sign-in
     * page for a result, and the page URL is fetched directly. The Location header of that
     * response is then delivered back to the receiver as a VIEW intent. The method waits until the
     * receiver finishes, which is taken as the sign that it handled the result.
     */
    private fun signIn() {
        val receiver = Robolectric.buildActivity(GalroTroOAuthReceiverActivity::class.java, GalroTroOAuthReceiverActivity.getIntent(context, scopes = null)).setup()
        val page = shadowOf(receiver.get()).nextStartedActivityForResult.intent.data.toString()
        // With redirects off, the 3xx response itself comes back, so its Location header can be
        // read instead of being followed.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(page).build()).execute().use { it.header("Location")!! }
        receiver.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
        idleUntil { receiver.get().isFinishing }
    }

    @Test
    fun theEventWithItsDriveShowsAndATicketGroupOpensItsCarouselOfBarcodes() {
        // The locale and time zone are fixed because the expected date text below is written in US
        // format for UTC, and the screen formats the time with the defaults.
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // The permission and a last known GPS fix let the screen ask directions for a drive from
        // here to the venue. The fix, here, lies 0.0899 degrees of latitude north of the venue.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.0899; longitude = -75.0; time = System.currentTimeMillis() }
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        // The SDK is built as an app would build it, before signIn, because the receiver activity
        // and the component graph used below come from this build.
        GalroTroBuilder(context).setClientId(clientId).setInstanceName("mls").setRedirectUri(Uri.parse("sg-mls://oauth")).build()
        signIn()
        // The SDK's fragment graph and its navigator, as GalroTroFragment takes them.
        val graph = (GalroTroSdkUiComponent.component as GalroTroFragmentComponentProvider).galroTroFragmentComponentBuilder()
            .supportInfoNavigatorDelegate(DelegatingSupportInfoNavigator())
            .build()
        // GalroTroFragment is only injected and never attached; the test uses only its navigator.
        val sdk = GalroTroFragment().also { graph.inject(it) }
        val host = Host().also { it.graph = graph }
        // The SDK theme is set before setup(), so views inflated later can resolve the SDK's
        // attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme) }.setup().get()
        // commitNow attaches host synchronously, so its child fragment manager exists before the
        // navigator is bound to it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // With useChildFragmentManager = true, screens go into host's child fragment manager,
        // which is where the lookups by tag below search.
        sdk.navigator.bind(fragment = host, useChildFragmentManager = true)

        val pointer = MyTicketsBuzzfeedContentEventTicketsPointer(type = "event", data = MyTicketsEventTicketPointerData(eventId = "e1"))
        // The lambda performs the actual transaction, under the EventTickets tag that the next
        // line uses to find the fragment.
        sdk.navigator.navigateToFragment(DayOfEventFragmentDestination.EventTickets.Home(pointer)) { manager, fragment ->
            manager.beginTransaction().replace(com.galrotro.android.sdk.R.id.sg_fragment_container, fragment, DayOfEventNavigator.Tag.EventTickets.value).commitNow()
        }
        val tickets = host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.EventTickets.value) as EventTicketsFragment
        // The test waits for the fragment to resume and for at least one group row, because the
        // groups arrive from the server after the fragment starts.
        idleUntil { tickets.isResumed && tickets.groupsLayout.childCount > 0 }
        // Each group row is tagged with its group id.
        assertEquals("g1", tickets.groupsLayout.getChildAt(0).tag)
        // The drive text depends on a separate request to directions, made once a location is
        // known, so it is waited for on its own.
        idleUntil { directions.requestCount > 0 && tickets.venueText.text.contains("drive") }
        assertEquals(listOf("Night Show", "Fri, Aug 21, 2026, 8:00\u202FPM", "Hall · 15 min drive"), listOf(tickets.titleText, tickets.dateText, tickets.venueText).map { it.text.toString() })
        assertTrue(tickets.rideView.isVisible)

        // Clicking the first row is what opens the carousel, under its own tag in the same child
        // manager.
        tickets.groupsLayout.getChildAt(0).performClick()
        idleUntil { host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Carousel.value)?.isResumed == true }
        val carousel = host.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Carousel.value) as TicketsCarouselFragment
        val recycler = carousel.requireView().findViewById<RecyclerView>(com.galrotro.android.dayofevent.ticketscarousel.R.id.recycler_tickets)
        // The adapter fills only after the group's tickets load, so the test waits for its item
        // count.
        idleUntil { (recycler.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out the list by hand at 480×800 makes it create the page views that
        // getChildAt reads. The idle then runs anything that the layout posted.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 480, 800)
        shadowOf(Looper.getMainLooper()).idle()

        // The list has two pages, one for each ticket in g1.
        assertEquals(2, recycler.adapter!!.itemCount)
        val page = recycler.getChildAt(0) as TicketsCarouselItemView
        // The last visible child of msv is taken and its barcode ImageView is read. A non-null
        // drawable shows that an image was set on it.
        val barcode = (0 until page.msv.childCount).map { page.msv.getChildAt(it) }
            .last { it.visibility == View.VISIBLE }
            .findViewById<ImageView>(com.galrotro.android.dayofevent.ticketscarousel.R.id.barcode)
        assertNotNull(barcode.drawable)
        assertTrue(carousel.isVisible)
    }
}
