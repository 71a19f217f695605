/*
 * Checks which screen the order details activity opens for each ticket system and listing state.
 * It also checks that the main action on each screen reaches the next step or changes the stub's
 * data. Every test seeds a signed-in order through startWithSignedInOrder and may list tickets for
 * sale or reload history through use cases from the SDK's Koin container. It then opens the
 * activity with an intent for that order. The helper at the bottom starts the SDK, plugs in AXSUI,
 * seeds one account and one order, and reloads history so the returned order is the one the SDK
 * stores; TicketDetailsRulesTest reuses it.
 */
package com.belrelia.sdk.ui.content.tickets.details

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.AXSUI
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.usecases.user.tickets.ReloadOrderHistory
import com.belrelia.sdk.usecases.user.tickets.selling.ListTicketsForSale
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
import org.robolectric.shadows.ShadowDialog
import stubs.ticketing.TicketingServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSOrderDetailsActivityTest {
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
     * The defaults of two seats and no refund status match the helper's, so most tests pass only
     * the ticket system name.
     */
    private fun signedInOrder(system: String, seats: Int = 2, refundStatusId: Int? = null) =
        startWithSignedInOrder(stub, system, seats, refundStatusId)

    /**
     * setup() takes the activity through create, start, resume and visible before returning it, so
     * views exist but their data may still be loading.
     */
    private fun open(app: Application, order: AXSOrder): FragmentActivity =
        Robolectric.buildActivity(AXSOrderDetailsActivity::class.java, AXSOpenOrderDetails().createIntent(app, order)).setup().get()

    private fun FragmentActivity.navController() =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController

    private fun FragmentActivity.destination(): Int? = navController().currentDestination?.id

    @Test
    fun flashOrderOpensMobileIdAndItsTransferStartsTheTransferFlow() {
        val (app, order) = signedInOrder("FlashSeats")
        val activity = open(app, order)
        // The Flash order should land on the mobile ID screen with two list items for its two
        // seats; both conditions are awaited together.
        settle { activity.destination() == R.id.axs_mobile_id && activity.findViewById<RecyclerView>(R.id.axsMobileIdContentList)?.adapter?.itemCount == 2 }
        assertEquals(R.id.axs_mobile_id, activity.destination())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.axsMobileIdContentList)!!.adapter!!.itemCount)

        // The transfer button on the mobile ID screen should navigate to the Flash transfer
        // destination.
        activity.findViewById<View>(R.id.axsUserMobileIdTransfer)!!.performClick()
        settle { activity.destination() == R.id.axs_transfer_flash_tickets }
        assertEquals(R.id.axs_transfer_flash_tickets, activity.destination())
    }

    @Test
    fun walletButtonOfTheMobileIdHandsTheOrdersWalletPassOn() {
        val (app, order) = signedInOrder("FlashSeats")
        val activity = open(app, order)
        settle { activity.findViewById<View>(R.id.axsSaveToWalletBtn)?.isShown == true }
        assertTrue(activity.findViewById<View>(R.id.axsSaveToWalletBtn)!!.isShown)
        activity.findViewById<View>(R.id.axsSaveToWalletBtn)!!.performClick()
        // An explanation screen comes between the wallet button and any started intent; its
        // continue button is what hands the pass on.
        settle { activity.findViewById<View>(R.id.axsWalletExplanationContinueBtn) != null }

        activity.findViewById<View>(R.id.axsWalletExplanationContinueBtn)!!.performClick()
        // peek waits without consuming, and nextStartedActivityForResult then takes the intent off
        // the queue for inspection.
        settle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val pass = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_VIEW, pass.action)
        // The URL doubles as the failure message, so a mismatch shows the address that was
        // actually sent.
        assertTrue(pass.data.toString(), pass.data.toString().contains("/web/wallet/save/"))
    }

    @Test
    fun eTicketsOrderOpensETicketsAndRequestsTheRefund() {
        // refundStatusId 0 is written on the stub order before the reload; with it, the e-tickets
        // screen is expected to offer the refund button.
        val (app, order) = signedInOrder("VT-1", refundStatusId = 0)
        val activity = open(app, order)
        settle { activity.findViewById<View>(R.id.axsETicketRefundRequestBtn)?.isShown == true }
        assertEquals(R.id.axs_e_tickets, activity.destination())

        activity.findViewById<View>(R.id.axsETicketRefundRequestBtn)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog should move the stub's refund status from 0 to 1 and reveal the
        // status banner; both are awaited before asserting.
        settle { stub.orders.single().refundStatusId == 1 && activity.findViewById<View>(R.id.axsETicketOrderStatusBanner)?.isShown == true }
        assertEquals(1, stub.orders.single().refundStatusId)
        assertTrue(activity.findViewById<View>(R.id.axsETicketOrderStatusBanner)!!.isShown)
    }

    @Test
    fun outboxOrderOpensOutboxWithEveryTicket() {
        val (app, order) = signedInOrder("Outbox", seats = 3)
        val activity = open(app, order)
        // Three seats should give three barcode pages; waiting on the adapter count rather than
        // the destination makes sure the pages are bound.
        settle { activity.findViewById<ViewPager2>(R.id.axsOutboxBarcodeList)?.adapter?.itemCount == 3 }
        assertEquals(R.id.axs_outbox, activity.destination())
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.axsOutboxBarcodeList)!!.adapter!!.itemCount)
    }

    @Test
    fun partlyListedOrderOpensMixedAndItsListingOpensTheListingReview() {
        val (app, stored) = signedInOrder("FlashSeats")
        // Only the first ticket's id is listed, which leaves the other unlisted and the order
        // partly listed; the order returned by the use case, not the stored one, is opened.
        val order = runBlocking {
            AXSSDK.koin.get<ListTicketsForSale>()(ListTicketsForSale.Request(50f, stored, listOf(stored.tickets.first().id),
                AXSOfferListing.SplitFormat.AnyNumber, AXSOfferListing.ExpirationFormat.OneWeekFromNow, "Great seats")).data!!.order
        }
        val activity = open(app, order)
        // Two items are expected: one group of available tickets and one group of listed tickets.
        settle { activity.findViewById<RecyclerView>(R.id.axsMixedTicketsList)?.adapter?.itemCount == 2 }
        assertEquals(R.id.axs_mixed_tickets, activity.destination())
        val list = activity.findViewById<RecyclerView>(R.id.axsMixedTicketsList)!!
        assertEquals(2, list.adapter!!.itemCount)
        // Lays the rows out, which the paused looper leaves to a frame that does not come.
        activity.window.decorView.run {
            // Exact 1080 by 1920 specs force a layout pass, so findViewHolderForAdapterPosition
            // below returns a bound holder rather than null.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }

        // The available group comes first; the listed group opens the review of its listing.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle { activity.destination() == R.id.axs_review_listing }
        assertEquals(R.id.axs_review_listing, activity.destination())
    }

    @Test
    fun listedOrderReloadedOpensItsListingWhichRetracts() {
        val (app, stored) = signedInOrder("FlashSeats")
        // Every ticket id is listed this time, so the whole order is on sale before the reload
        // picks up the server's copy.
        val order = runBlocking {
            AXSSDK.koin.get<ListTicketsForSale>()(ListTicketsForSale.Request(50f, stored, stored.tickets.map { it.id },
                AXSOfferListing.SplitFormat.AnyNumber, AXSOfferListing.ExpirationFormat.OneWeekFromNow, "Great seats"))
            // Any later reload replaces the stored order with the server's.
            AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request()).data!!.history.orders.single()
        }
        val activity = open(app, order)
        // Waiting for the retract button rather than the destination makes sure the listing
        // details are drawn before the click.
        settle { activity.findViewById<View>(R.id.axsListingDetailsRetractBtn) != null }
        assertEquals(R.id.axs_review_listing, activity.destination())

        activity.findViewById<View>(R.id.axsListingDetailsRetractBtn)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Retracting should clear listingId on every ticket on the stub; all() waits until neither
        // ticket is still listed.
        settle { stub.orders.single().tickets.all { it.listingId == null } }
        assertEquals(listOf(null, null), stub.orders.single().tickets.map { it.listingId })
    }
}

/** Starts the SDK with the ticket details definitions and returns the signed-in user's stored order. */
internal fun startWithSignedInOrder(stub: TicketingServer, system: String, seats: Int = 2, refundStatusId: Int? = null): Pair<Application, AXSOrder> {
    val app = startSdk()
    AXSSDK.plugin(AXSUI)
    val account = stub.addAccount("fan@example.com", "secret")
    // refundStatusId is written onto the stub's order after it is created, so the default null
    // leaves the order with no refund status.
    stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 86_400_000L, seats, system).refundStatusId = refundStatusId
    stub.tokens["tok"] = account.userId
    storeSignedInProfile(account.userId, account.email, "tok", AXSFlashUser(account.memberId, account.mobileId, AXSRegionData.US, "tok"))
    // The reload pulls the seeded order from the stub; data!! fails if the reload produced no
    // data, and single() throws unless exactly one order comes back.
    val order = runBlocking { AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request()).data!!.history.orders.single() }
    return app to order
}
