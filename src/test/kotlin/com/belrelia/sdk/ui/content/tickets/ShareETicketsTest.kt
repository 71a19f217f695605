/*
 * Drives the e-ticket sharing flow end to end on Robolectric against a mock ticketing server. It
 * seeds an account with a two-seat order and signs the profile in. It then opens your tickets and
 * the order, taps share, picks one seat and fills in the recipient form. Finally it confirms on
 * the review screen and closes the success dialog. Each UI step waits on settle for a condition
 * before acting, because screens fill in after a click returns, and assertions check the
 * destination at each stage and the ticket statuses the stub ends up with.
 */
package com.belrelia.sdk.ui.content.tickets

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.ticketing.TicketingServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareETicketsTest {
    /**
     * Both are assigned in setUp from the pair startTicketingServer returns: first the mock
     * server, then the stub whose accounts, orders and tokens the test seeds and inspects.
     */
    private lateinit var server: MockWebServer
    private lateinit var stub: TicketingServer

    @Before
    fun setUp() {
        startTicketingServer().let { server = it.first; stub = it.second }
    }

    @After
    fun tearDown() {
        // Runs after every test, pass or fail, so the next test gets a fresh server and SDK.
        server.shutdown()
        resetSdk()
    }

    /**
     * Depth-first search returning the first TextView whose text contains the string, checking a
     * view before its children; a partial match counts, and null means nothing matched.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.contains(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * single() throws unless exactly one NavHostFragment is hosted; null comes back only when the
     * controller has no current destination.
     */
    private fun FragmentActivity.destination(): Int? =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController.currentDestination?.id

    @Test
    fun sharingAnETicketSendsItToTheRecipientAndReturnsToYourTickets() {
        val app = startSdk()
        AXSSDK.plugin(AXSUI)
        val account = stub.addAccount("fan@example.com", "secret")
        // The event time is now plus 86_400_000 ms, which is one day ahead, so the order lies in
        // the future.
        stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 86_400_000L, seats = 2, system = "VT-1")
        stub.tokens["tok"] = account.userId
        // The stub maps token "tok" to this user and the stored profile carries the same token, so
        // the SDK starts signed in as this account.
        storeSignedInProfile(account.userId, account.email, "tok", AXSFlashUser(account.memberId, account.mobileId, AXSRegionData.US, "tok"))

        // The app's entry: your tickets, then the order, whose e-tickets offer sharing.
        val activity = Robolectric.buildActivity(AXSYourTicketsActivity::class.java, AXSYourTickets().createIntent(app, false)).setup().get()
        // The order row exists only once the tickets have loaded, so the click waits for its
        // title.
        settle { find(activity.window.decorView, "Summer Concert") != null }
        // The title text itself may not be clickable, so the walk climbs through its parents to
        // the first view with a click listener; first() throws if the title was never found or no
        // ancestor is clickable.
        generateSequence(find(activity.window.decorView, "Summer Concert")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        settle { activity.findViewById<View>(R.id.axsETicketShareBtn)?.isShown == true }
        activity.findViewById<View>(R.id.axsETicketShareBtn)!!.performClick()
        // Three children are expected for the two seats; waiting for all of them keeps
        // getChildAt(1) below from reading a half-filled list.
        settle { activity.findViewById<RecyclerView>(R.id.axsShareETicketsList)?.childCount == 3 }
        assertEquals(R.id.axs_share_e_tickets, activity.destination())

        // The first seat goes to the recipient named in the form.
        activity.findViewById<RecyclerView>(R.id.axsShareETicketsList)!!.getChildAt(1)
            .findViewById<CompoundButton>(R.id.axsListItemSelectableTicketChecked)!!.performClick()
        mapOf(R.id.axsShareETicketsRecipientFirstName to "Bo", R.id.axsShareETicketsRecipientLastName to "Ek",
            R.id.axsShareETicketsRecipientEmail to "bo@example.com").forEach { (id, text) ->
            activity.findViewById<TextInputLayout>(id)!!.editText!!.setText(text)
        }
        settle { activity.findViewById<View>(R.id.axsShareETicketsContinueBtn)!!.isEnabled }
        activity.findViewById<View>(R.id.axsShareETicketsContinueBtn)!!.performClick()
        // Both the destination and the review list's item count must match, since the list fills
        // after navigation.
        settle { activity.destination() == R.id.axs_review_share && activity.findViewById<RecyclerView>(R.id.axsReviewShareList)?.adapter?.itemCount == 2 }
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.axsReviewShareList)!!.adapter!!.itemCount)

        activity.findViewById<View>(R.id.axsReviewShareConfirmBtn)!!.performClick()
        // Kept as a lambda so settle can re-evaluate it; the safe cast yields null, and so false,
        // while no AlertDialog has been shown.
        val succeeded = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { shadowOf(it).title } == app.getString(R.string.axs_etickets_review_share_success_title) }
        // Waiting for both the stub's first ticket status and the dialog keeps the assertions from
        // running before the request reached the server.
        settle { stub.orders.single().tickets[0].statusId == 2 && succeeded() }
        // Only the first ticket moves to status 2 and the second keeps 1, so one seat was shared
        // and the other was left alone.
        assertEquals(listOf(2, 1), stub.orders.single().tickets.map { it.statusId })
        assertTrue(succeeded())

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // The neutral button ends the flow, and navigation should come back to your tickets.
        settle { activity.destination() == R.id.axs_your_tickets }
        assertEquals(R.id.axs_your_tickets, activity.destination())
    }
}
