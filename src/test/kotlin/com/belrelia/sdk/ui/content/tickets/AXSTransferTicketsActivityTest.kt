/*
 * Checks the transfer flow of AXSTransferTicketsActivity. One ticket of a signed-in FlashSeats
 * order is chosen, the recipient fields are filled, the transfer is confirmed on the details step,
 * and the result dialog is dismissed. The test then checks the boolean result the
 * AXSTransferTickets contract parses and that the stub records the ticket as forwarded to the
 * entered address.
 */
package com.belrelia.sdk.ui.content.tickets

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.view.View
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.tickets.details.startWithSignedInOrder
import com.belrelia.sdk.ui.content.tickets.transfer.AXSTransferTickets
import com.belrelia.sdk.ui.content.tickets.transfer.AXSTransferTicketsActivity
import com.google.android.material.textfield.TextInputLayout
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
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
class AXSTransferTicketsActivityTest {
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
    fun aChosenTicketIsForwardedToTheRecipientAndTheCallerTold() {
        val (app, order) = startWithSignedInOrder(stub, "FlashSeats")
        val activity = Robolectric.buildActivity(AXSTransferTicketsActivity::class.java, AXSTransferTickets().createIntent(app, order)).setup().get()
        // With two tickets, the choice and the recipient are one step.
        settle { activity.findViewById<View>(R.id.axsListItemSelectableTicketChecked) != null }
        // findViewById returns the first matching checkbox in the view tree, so only one ticket is
        // chosen.
        activity.findViewById<View>(R.id.axsListItemSelectableTicketChecked)!!.performClick()
        // The confirmation email repeats the email exactly.
        mapOf(R.id.axsTransferFlashTicketsRecipientFirstName to "Bo", R.id.axsTransferFlashTicketsRecipientLastName to "Ray",
            R.id.axsTransferFlashTicketsRecipientEmail to "bo@example.com", R.id.axsTransferFlashTicketsRecipientConfirmEmail to "bo@example.com")
            .forEach { (id, text) -> activity.findViewById<TextInputLayout>(id)!!.editText!!.setText(text) }
        activity.findViewById<View>(R.id.axsTransferFlashTicketsContinueBtn)!!.performClick()
        // Waits for the details step's confirm button to exist before pressing it.
        settle { activity.findViewById<View>(R.id.axsTransferDetailsConfirmBtn) != null }
        activity.findViewById<View>(R.id.axsTransferDetailsConfirmBtn)!!.performClick()
        // Waits for an alert dialog to be the latest one shown before pressing its neutral button.
        settle { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        settle { activity.isFinishing }

        assertEquals(true, AXSTransferTickets().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
        // mapNotNull keeps only tickets that have a recipient, so exactly one of the two tickets
        // must be forwarded, and to the entered address.
        assertEquals(listOf("bo@example.com"), stub.orders.single().tickets.mapNotNull { it.forwardedTo })
    }
}
