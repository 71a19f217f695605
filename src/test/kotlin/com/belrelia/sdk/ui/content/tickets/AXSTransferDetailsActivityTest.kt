/*
 * Checks that recalling a transfer from AXSTransferDetailsActivity brings the ticket back on the
 * stub and reports success to the caller. The transfer is made before the screen opens: the first
 * of two tickets is sent through TransferMobileIdTickets and the order is reloaded, and that
 * reloaded order plus the recipient's address form the AXSOpenTransfer parameters. The test also
 * checks that the screen shows the recipient with the names given at transfer time.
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
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.AXSUI
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.widgets.DoubleTextLayout
import com.belrelia.sdk.ui.content.tickets.details.transferred.AXSOpenTransfer
import com.belrelia.sdk.ui.content.tickets.details.transferred.AXSTransferDetailsActivity
import com.belrelia.sdk.usecases.user.tickets.ReloadOrderHistory
import com.belrelia.sdk.usecases.user.tickets.mobileid.TransferMobileIdTickets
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
class AXSTransferDetailsActivityTest {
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
    fun recallingATransferBringsTheTicketsBackAndReportsIt() {
        val app = startSdk()
        AXSSDK.plugin(AXSUI)
        val account = stub.addAccount("fan@example.com", "secret")
        stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 86_400_000L, seats = 2)
        stub.tokens["tok"] = account.userId
        storeSignedInProfile(account.userId, account.email, "tok", AXSFlashUser(account.memberId, account.mobileId, AXSRegionData.US, "tok"))
        val transferred = runBlocking {
            val order = AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request()).data!!.history.orders.single()
            // take(1) transfers only the first ticket of the two; the last argument is passed as
            // null.
            AXSSDK.koin.get<TransferMobileIdTickets>()(TransferMobileIdTickets.Request(order.tickets.take(1), order,
                AXSTransferRecipient("friend@example.com", "Kim", "Park"), null))
            // The order is loaded again after the transfer, and this reloaded copy is what the
            // block returns, so the screen opens on the stub's state after the transfer.
            AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request()).data!!.history.orders.single()
        }

        val intent = AXSOpenTransfer().createIntent(app, AXSOpenTransfer.Params(transferred, "friend@example.com"))
        val activity = Robolectric.buildActivity(AXSTransferDetailsActivity::class.java, intent).setup().get()
        // The condition is never true, so no screen or server state is awaited before the
        // recipient is read.
        settle { false }
        // The recipient reads as the transfer named them.
        assertEquals(activity.getString(R.string.axs_shared_account_username_format, "Kim", "Park"),
            activity.findViewById<DoubleTextLayout>(R.id.axsTransferDetailsRecipient)!!.primaryText.toString())
        activity.findViewById<View>(R.id.axsTransferDetailsRecallBtn)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the stub shows the first ticket forwarded to no one and a dialog is showing
        // after the confirmation.
        settle { stub.orders.single().tickets.first().forwardedTo == null && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(null, stub.orders.single().tickets.first().forwardedTo)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(true, AXSOpenTransfer().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
    }
}
