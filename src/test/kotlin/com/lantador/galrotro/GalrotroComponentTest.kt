/*
 * Two Robolectric tests of the GalroTro ticket screens. The first shows the Galrotro component in
 * a NavigationActivity and checks that its container holds a GalroTroFragment. The second runs
 * SdkScreens against GalroTroStubServer with one user and one ticket group and goes from the
 * ticket carousel to the sale and its payout line. It accepts the payout terms in a separate
 * GalroTroSdkHostActivity, returns to the sale and the payout picker, then presses back step by
 * step. Errors routed to RxJava's global handler are collected during that run for the final
 * assertion, and the handler is cleared in finally.
 */
package com.lantador.galrotro

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselSellSendBarView
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator.Tag
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.payoutverify.view.PayoutVerifyFragment
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.sdk.ui.GalroTroSdkHostActivity
import com.galrotro.android.sdk.ui.SdkScreens
import com.galrotro.api.model.AuthUser
import com.lantador.MainApplication
import com.lantador.R
import com.reactnativenavigation.NavigationActivity
import io.reactivex.plugins.RxJavaPlugins
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.galrotro.GalroTroStubServer

@RunWith(RobolectricTestRunner::class)
class GalrotroComponentTest {
    @Test
    fun galrotroComponentShowsTheSecondSdkScreen() {
        ApplicationProvider.getApplicationContext<MainApplication>()
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        activity.showExternalComponent("Galrotro", JSONObject())
        // Runs the fragment transactions that showing the component posted, before the fragments
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.galrotro_fragment) as GalrotroScreen
        assertTrue(screen.childFragmentManager.findFragmentById(R.id.galrotro_screen_container) is GalroTroFragment)
    }

    /**
     * Back walks the SDK's own screens before it leaves; the payout terms, accepted in the SDK's host, return to the
     * sale, whose payout line then opens the picker; loading the event's tickets raises no error on any thread.
     */
    @Test
    fun backGoesThroughTheSdksScreensAndTheTermsReturnToTheSale() {
        val errors = mutableListOf<Throwable>()
        // Collects errors that reach RxJava's global handler, including those raised off the test
        // thread, so the last assertion can require none.
        RxJavaPlugins.setErrorHandler { errors += it }
        val stub = GalroTroStubServer(SdkScreens.CLIENT_ID).apply {
            addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan"))
            // One group, g1, for event 101 holding a single ticket; the Carousel data below names
            // the same 101 and g1.
            addGroup(GalroTroStubServer.Group("g1", "101", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00")), 1))
        }
        val screens = SdkScreens(stub, AuthUser(id = 1, username = "fan")).start()
        try {
            val activity = screens.activity
            // Each back press is followed by idle, so the fragment changes it causes have run
            // before visibility is read.
            fun back() = activity.onBackPressedDispatcher.onBackPressed().also { screens.idle() }
            // Looks a fragment up by its Tag's value in the SDK fragment's child manager; a
            // missing fragment counts as not visible.
            fun visible(tag: Tag) = screens.sdk.childFragmentManager.findFragmentByTag(tag.value)?.isVisible == true
            // The email payout method is added up front, so the sale's payout line can show that
            // email.
            screens.addPayoutMethod("""{"funding_type":"email","email":"pat@example.com"}""")
            screens.navigate(DayOfEventScreen.EventTickets.Carousel(DayOfEventScreen.EventTickets.Carousel.Data("101", "g1", null)))
            val carousel = screens.shown<TicketsCarouselFragment>(Tag.Carousel)
            val bar = carousel.requireView().findViewById<TicketsCarouselSellSendBarView>(com.galrotro.android.dayofevent.ticketscarousel.R.id.view_sell_send_bar)
            // screens.waitFor returns the first non-null value, so takeIf turns the condition into
            // the view to click.
            screens.waitFor { bar.sellButton.takeIf { it.isShown } }.performClick()
            val sale = screens.shown<TicketSaleFragment>(Tag.Sale)
            screens.waitFor { sale.payoutText.takeIf { it.text.toString() == "pat@example.com" } }.performClick()

            // The payout click starts the terms in another activity; the SDK host is then paused
            // and stopped as it would be under that activity.
            val started = screens.waitFor { shadowOf(activity).nextStartedActivity }
            screens.idle()
            screens.host.pause().stop()
            val terms = Robolectric.buildActivity(GalroTroSdkHostActivity::class.java, started).setup().get()
            val navHost = terms.supportFragmentManager.findFragmentById(com.galrotro.android.sdk.R.id.nav_host_fragment)!!
            val accept = (navHost.childFragmentManager.primaryNavigationFragment as PayoutVerifyFragment).requireView()
                .findViewById<Button>(com.galrotro.android.payoutverify.R.id.payout_verify_accept)
            accept.performClick()
            // Acceptance is checked through the stub's payout_methods endpoint: the stored method
            // must show the terms as accepted.
            screens.waitFor { screens.call("/payout_methods").takeIf { it.contains("\"accepted_stripe_tos\":true") } }
            terms.onBackPressedDispatcher.onBackPressed()
            assertTrue(terms.isFinishing)
            // Restart and resume bring the host back to the front; the sale must then be shown
            // again without the payout screen.
            screens.host.restart().resume()
            screens.waitFor { sale.takeIf { it.isResumed && it.isVisible && !visible(Tag.Payout) } }
            // Waits until the sale's prelist data has reloaded with exactly one payout method, now
            // accepted, before the payout line is clicked again.
            screens.waitFor { sale.prelistInfo?.payoutMethods?.singleOrNull()?.takeIf { it.acceptedStripeTos == true } }
            sale.payoutText.performClick()
            val list = screens.payoutPage(screens.shown(Tag.Payout), "PayoutMethodSelectFragment").requireView()
                .findViewById<RecyclerView>(com.galrotro.android.payoutmethods.R.id.payouts_list).also(screens::layOut)
            val titles = list.children.map { it.findViewById<TextView>(com.galrotro.android.payoutmethods.R.id.payout_title).text.toString() }.toList()
            assertTrue(titles.toString(), "pat@example.com" in titles)
            // Leaves the payout picker; the next press leaves the sale for the carousel.
            back()

            back()
            assertEquals(listOf(true, false), listOf(visible(Tag.Carousel), visible(Tag.Sale)))
            back()
            assertEquals(listOf(true, false), listOf(visible(Tag.MyTickets), visible(Tag.Carousel)))
            // Back on the first SDK screen does not finish the host; only the next press does.
            assertFalse(activity.isFinishing)
            back()
            assertTrue(activity.isFinishing)
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            screens.stop()
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
