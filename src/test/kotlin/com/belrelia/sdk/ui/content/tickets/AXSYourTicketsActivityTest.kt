/*
 * Checks the your-tickets screen against the local ticketing stub: an upcoming order shows up, a
 * transfer of both seats of one order appears as one row on the transferred tab, and signing out
 * from the menu is reported in the contract's result. Each test signs in an account with a
 * two-seat order dated a day ahead. The views and texts helpers walk the whole view tree, so the
 * tests can find text without knowing which fragment shows it.
 */
package com.belrelia.sdk.ui.content.tickets

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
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
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.template.AXSOrderView
import com.belrelia.sdk.usecases.user.tickets.ReloadOrderHistory
import com.belrelia.sdk.usecases.user.tickets.mobileid.TransferMobileIdTickets
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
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

    /**
     * Lists a view and then, depth first, every descendant of it; a view that is not a ViewGroup
     * contributes only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The text of every TextView in the tree under the view, in the same order views returns them.
     */
    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun signedInWithAnOrderOfTwoSeats(): Application {
        val app = startSdk()
        AXSSDK.plugin(AXSUI)
        val account = stub.addAccount("fan@example.com", "secret")
        stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 86_400_000L, seats = 2)
        stub.tokens["tok"] = account.userId
        storeSignedInProfile(account.userId, account.email, "tok", AXSFlashUser(account.memberId, account.mobileId, AXSRegionData.US, "tok"))
        return app
    }

    @Test
    fun signedInUsersUpcomingOrderIsListed() {
        val app = signedInWithAnOrderOfTwoSeats()

        val activity = Robolectric.buildActivity(AXSYourTicketsActivity::class.java, AXSYourTickets().createIntent(app, false)).setup().get()
        settle { texts(activity.window.decorView).any { it.contains("Summer Concert") } }
        // The assertion message is the list of every text found, so a failure shows what the
        // screen did show.
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).any { it.contains("Summer Concert") })
    }

    @Test
    fun oneTransferOfTwoTicketsIsOneRowOnTheTransferredTab() {
        val app = signedInWithAnOrderOfTwoSeats()
        runBlocking {
            val order = AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request()).data!!.history.orders.single()
            // Transfers every ticket of the order to one recipient in a single request.
            AXSSDK.koin.get<TransferMobileIdTickets>()(TransferMobileIdTickets.Request(order.tickets, order, AXSTransferRecipient("friend@example.com", "Kim", "Park"), null))
        }

        val activity = Robolectric.buildActivity(AXSYourTicketsActivity::class.java, AXSYourTickets().createIntent(app, false)).setup().get()
        val transferred = activity.getString(R.string.axs_your_tickets_tab_transferred)
        settle { texts(activity.window.decorView).contains(transferred) }
        // The click goes to the parent of the tab's label, the first TextView whose text equals
        // the tab name.
        views(activity.window.decorView).first { it is TextView && it.text == transferred }.let { it.parent as View }.performClick()
        val pending = activity.getString(R.string.axs_your_tickets_transferred_pending_format, "friend@example.com")
        // A lambda, so each call walks the current tree again and sees rows added after it was
        // made; a row matches by its pending-transfer hint for the recipient.
        val rows = { views(activity.window.decorView).filterIsInstance<AXSOrderView>().filter { it.hint == pending } }
        settle { rows().isNotEmpty() }
        // One row, counting both tickets of the transfer.
        assertEquals(listOf(2), rows().map { it.ticketsCount })
    }

    @Test
    fun signingOutIsReportedToTheCallerThatLeftTheNavigationToTheScreen() {
        val app = signedInWithAnOrderOfTwoSeats()

        val activity = Robolectric.buildActivity(AXSYourTicketsActivity::class.java, AXSYourTickets().createIntent(app, false)).setup().get()
        // The fragment is reached through the single NavHostFragment's child fragments, and the
        // sign-out item is handed straight to its onOptionsItemSelected with no menu shown.
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.fragments
            .filterIsInstance<YourTicketsFragment>().single().onOptionsItemSelected(RoboMenuItem(R.id.axs_menu_your_tickets_sign_out))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main looper's queued work, so the result is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AXSYourTickets().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
    }
}
