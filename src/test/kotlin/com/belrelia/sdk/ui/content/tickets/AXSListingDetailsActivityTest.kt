/*
 * Checks that retracting a listing from its details screen clears the listing from every ticket on
 * the stub and reports success to the caller. The listing is made through the use cases before the
 * activity starts: ReloadOrderHistory yields the single order, ListTicketsForSale lists all its
 * tickets, and the order and listing id it returns become the AXSOpenListing parameters. The
 * screen then goes through a confirm dialog and a result dialog before it finishes.
 */
package com.belrelia.sdk.ui.content.tickets

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.app.AlertDialog
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.AXSUI
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.tickets.details.listed.AXSOpenListing
import com.belrelia.sdk.ui.content.tickets.details.listed.AXSListingDetailsActivity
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
class AXSListingDetailsActivityTest {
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
    fun retractingAListingFreesTheTicketsAndReportsIt() {
        val app = startSdk()
        AXSSDK.plugin(AXSUI)
        val account = stub.addAccount("fan@example.com", "secret")
        stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 86_400_000L, seats = 2)
        stub.tokens["tok"] = account.userId
        storeSignedInProfile(account.userId, account.email, "tok", AXSFlashUser(account.memberId, account.mobileId, AXSRegionData.US, "tok"))
        val listed = runBlocking {
            val order = AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request()).data!!.history.orders.single()
            // Puts every ticket of the order up at 50 per ticket, with any split and a one-week
            // expiry.
            AXSSDK.koin.get<ListTicketsForSale>()(ListTicketsForSale.Request(50f, order, order.tickets.map { it.id },
                AXSOfferListing.SplitFormat.AnyNumber, AXSOfferListing.ExpirationFormat.OneWeekFromNow, "Great seats")).data!!
        }
        val listingId = listed.listing.id

        // The screen gets the order returned by the listing call rather than the one loaded before
        // listing.
        val intent = AXSOpenListing().createIntent(app, AXSOpenListing.Params(listed.order, listingId))
        val activity = Robolectric.buildActivity(AXSListingDetailsActivity::class.java, intent).setup().get()
        // The condition is never true, so this wait is tied to no screen or server state before
        // the retract button is pressed.
        settle { false }
        activity.findViewById<View>(R.id.axsListingDetailsRetractBtn)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for two things: both tickets on the stub have no listing id, and a dialog is
        // showing again after the confirmation.
        settle { stub.orders.single().tickets.all { it.listingId == null } && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf(null, null), stub.orders.single().tickets.map { it.listingId })

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(true, AXSOpenListing().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
