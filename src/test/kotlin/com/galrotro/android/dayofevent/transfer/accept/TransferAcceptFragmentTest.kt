/*
 * Runs the transfer accept screen end to end: SdkScreens is started against GalroTroStubServer,
 * loaded with two users and one group of two tickets owned by Pat (id 7), and Sam is signed in.
 * open has Pat send t2 to Sam through the core API and can store a card for Sam. It then navigates
 * to the accept screen and returns once the screen is shown. Each test taps a button and checks
 * both the screen's text and the transfer status read back from the server. asUser swaps the
 * credentials for a single call and then restores Sam, so the later statusOf and eventTickets
 * calls run as Sam. screens is stopped after every test.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.app.Application
import android.widget.Button
import android.widget.TextView
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.SdkScreens
import com.galrotro.android.transfers.R
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * The paid transfer accept screen as the SDK's navigator opens it over its main screen, signed in
 * as the recipient, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferAcceptFragmentTest {
    /**
     * Pat's id 7 matches the group's ownerId below, which is what lets Pat send its tickets.
     */
    private val pat = AuthUser(id = 7, username = "fan", firstName = "Pat", lastName = "Fan")
    private val sam = AuthUser(id = 8, username = "friend", firstName = "Sam", lastName = "Friend")
    /**
     * The server is created with SdkScreens.CLIENT_ID. Users are registered with the same ids and
     * names as the AuthUser objects, so tokens issued for user.id resolve to them.
     */
    private val stub = GalroTroStubServer(SdkScreens.CLIENT_ID).apply {
        listOf(pat, sam).forEach { addUser(GalroTroStubServer.User(it.id, it.username!!, it.firstName!!, it.lastName!!)) }
        // Group g1 belongs to event e1 and holds t1 and t2. Only t2 is ever sent, so after an
        // accept Sam should hold t2 alone.
        addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00"), GalroTroStubServer.Ticket("t2", "B2", "00")), ownerId = 7))
    }
    /**
     * JUnit 4 builds a new test instance for every test, so each test gets a fresh server and
     * fresh screens, and Sam starts signed in.
     */
    private val screens = SdkScreens(stub, sam).start()

    @After
    fun tearDown() = screens.stop()

    /**
     * This is a getter, so every use asks the SDK component at that moment rather than one
     * captured when the instance was created.
     */
    private val api get() = SdkComponentManager.getSdkComponent().coreGalroTroApi()

    /** Runs [call] with the SDK signed in as [user], then signs Sam in again. */
    private fun <T> asUser(user: AuthUser, call: () -> T): T {
        // The token comes from the server for user.id, so the server sees the call as coming from
        // that user.
        screens.authController.setAuthCredentials(AccessToken(ProtectedString(stub.issueToken(user.id))), user)
        return call().also { screens.authController.setAuthCredentials(AccessToken(ProtectedString(stub.issueToken(sam.id))), sam) }
    }

    /** Pat sends Sam ticket t2 (Sam has a stored card ending in [card] when given), and the accept screen opens. */
    private fun open(card: String?): Pair<Transfer, TransferAcceptFragment> {
        // Blocks until the server answers. The `!!` requires the response to carry the created
        // transfer.
        val transfer = asUser(pat) { api.sendTransfer(TransferRequest("g1", listOf("t2"), TransferRecipient(username = "friend"))).toBlocking().value().transfer!! }
        // This runs after asUser has restored Sam, so the card is stored for the recipient.
        card?.let { screens.call("/payment_methods", """{"token":"card-1","last_four_digits":"$it"}""") }
        // The content carries the real transfer's id, signature and event id. The sender name is
        // passed directly and is what the title "Pat Fan sent you tickets" shows.
        val content = MyTicketsBuzzfeedContentTransferIncoming(data = MyTicketsBuzzfeedContentTransferIncoming.Data(transferId = transfer.id, signature = transfer.signature, eventId = transfer.eventId, senderName = "Pat Fan"))
        screens.navigate(DayOfEventScreen.MyTickets.PaidTransferAccept(content))
        val screen = screens.shown<TransferAcceptFragment>(DayOfEventNavigator.Tag.TransferAccept)
        // ifEmpty { null } turns an empty text into null, so the wait ends only once the card line
        // is filled in.
        if (card != null) screens.waitFor { screen.text(R.id.payment_method_text_view).ifEmpty { null } }
        return transfer to screen
    }

    /**
     * takeIf { it } turns false into null, so this waits until no fragment with the TransferAccept
     * tag is left in the SDK's child fragment manager.
     */
    private fun closed() = screens.waitFor { (screens.sdk.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.TransferAccept.value) == null).takeIf { it } }

    /**
     * Asks for up to 100 transfers of every type from page 1 and picks the one with this id.
     * single throws if it is not there exactly once.
     */
    private fun statusOf(transfer: Transfer) =
        api.transfers(false, null, null, TransferType.ALL, 100, 1, null).toBlocking().value().transfers.single { it.id == transfer.id }.status!!.status

    private fun TransferAcceptFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun TransferAcceptFragment.tap(id: Int) = requireView().findViewById<Button>(id).performClick()

    @Test
    fun acceptedTicketsMoveToTheRecipientAndTheScreenCloses() {
        val (transfer, screen) = open(card = "4242")
        assertEquals("Pat Fan sent you tickets", screen.text(R.id.title_text_view))
        assertEquals("Paid with the card ending in 4242", screen.text(R.id.payment_method_text_view))

        screen.tap(R.id.accept_button)
        closed()

        assertEquals("accepted", statusOf(transfer))
        // Runs as Sam. Flattening every ticket group of event e1 must give just t2.
        val samsTickets = api.eventTickets("e1", null).toBlocking().value()
        assertEquals(listOf("t2"), samsTickets.ticketGroups!!.data!!.flatMap { group -> group.tickets.map { it.id } })
    }

    @Test
    fun declinedTransferEndsAndTheScreenCloses() {
        val (transfer, screen) = open(card = null)
        screen.tap(R.id.decline_button)
        closed()

        assertEquals("declined", statusOf(transfer))
    }

    @Test
    fun withoutACardNothingIsAcceptedAndTheScreenAsksForOne() {
        val (transfer, screen) = open(card = null)
        screen.tap(R.id.accept_button)
        // The screen stays open, so there is nothing to wait for. idle only lets pending work
        // finish before the error text is read.
        screens.idle()

        assertEquals("Add a card to accept these tickets.", screen.text(R.id.error_text_view))
        assertEquals("pending", statusOf(transfer))
    }

    @Test
    fun aTransferNoLongerPendingFailsVisiblyAndTheScreenStays() {
        val (transfer, screen) = open(card = "4242")
        // Pat cancels first, so Sam's accept is aimed at a transfer that is no longer pending.
        asUser(pat) { api.cancelTransfer(transfer.id).toBlocking().value() }
        screen.tap(R.id.accept_button)
        screens.waitFor { screen.text(R.id.error_text_view).ifEmpty { null } }

        assertEquals("The transfer could not be answered. Please try again.", screen.text(R.id.error_text_view))
        assertEquals("cancelled", statusOf(transfer))
        // The accept button must be enabled again so the user can retry.
        assertEquals(true, screen.requireView().findViewById<Button>(R.id.accept_button).isEnabled)
    }
}
