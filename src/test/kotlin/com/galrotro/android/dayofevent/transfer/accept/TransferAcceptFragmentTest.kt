package com.galrotro.android.dayofevent.transfer.accept

import android.app.Application
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.transfers.R
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferType
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.galrotro.GalroTroStubServer

/**
 * The paid transfer accept screen as the SDK's navigator opens it over its main screen, the SDK
 * started as the app starts it and signed in as the recipient, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferAcceptFragmentTest {
    private val clientId = "YOUR_GALROTRO_CLIENT_ID"
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val stub = GalroTroStubServer(clientId)
    private val server = MockWebServer()
    private lateinit var galroTro: GalroTroFragment

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        stub.addUser(GalroTroStubServer.User(8, "friend", "Sam", "Friend"))
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00"), GalroTroStubServer.Ticket("t2", "B2", "00")), ownerId = 7))
        server.dispatcher = stub
        server.start(8080)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        GalroTroBuilder(context).setClientId(clientId).setInstanceName("mls").setRedirectUri(Uri.parse("sg-mls://oauth")).build()
    }

    @After
    fun tearDown() {
        // The SDK's graph outlives the test; the next test starts signed out.
        signIn(null)
        server.shutdown()
    }

    private val api get() = SdkComponentManager.getSdkComponent().coreGalroTroApi()

    private fun signIn(user: GalroTroStubServer.User?) = SdkComponentManager.getSdkComponent().bridgingContainer.authController.setAuthCredentials(
        user?.let { AccessToken(ProtectedString(stub.issueToken(it.id))) },
        user?.let { AuthUser(id = it.id, username = it.username, firstName = it.firstName, lastName = it.lastName) },
    )

    /** Pat sends Sam ticket t2; Sam is signed in afterwards, with a stored card when [card] is given. */
    private fun send(card: String?): Transfer {
        signIn(stub.users.getValue(7))
        val transfer = api.sendTransfer(TransferRequest("g1", listOf("t2"), TransferRecipient(username = "friend"))).toBlocking().value().transfer!!
        signIn(stub.users.getValue(8))
        card?.let { api.addPaymentMethod(PaymentMethod().apply { token = "card-1"; lastFourDigits = it }, false).blockingGet() }
        return transfer
    }

    private fun open(transfer: Transfer): TransferAcceptFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        galroTro = GalroTroFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, galroTro).commitNow()
        val content = MyTicketsBuzzfeedContentTransferIncoming(data = MyTicketsBuzzfeedContentTransferIncoming.Data(transferId = transfer.id, signature = transfer.signature, eventId = transfer.eventId, senderName = "Pat Fan"))
        galroTro.navigator.navigate(DayOfEventScreen.MyTickets.PaidTransferAccept(content))
        settle { screen()?.view != null }
        return screen()!!
    }

    private fun screen() = galroTro.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.TransferAccept.value) as TransferAcceptFragment?

    private fun settle(until: () -> Boolean) {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(20)
        }
    }

    private fun statusOf(transfer: Transfer) =
        api.transfers(false, null, null, TransferType.ALL, 100, 1, null).toBlocking().value().transfers.single { it.id == transfer.id }.status!!.status

    private fun TransferAcceptFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun TransferAcceptFragment.tap(id: Int) = requireView().findViewById<Button>(id).performClick()

    @Test
    fun acceptedTicketsMoveToTheRecipientAndTheScreenCloses() {
        val transfer = send(card = "4242")
        val screen = open(transfer)
        assertEquals("Pat Fan sent you tickets", screen.text(R.id.title_text_view))
        settle { screen.text(R.id.payment_method_text_view).isNotEmpty() }
        assertEquals("Paid with the card ending in 4242", screen.text(R.id.payment_method_text_view))

        screen.tap(R.id.accept_button)
        settle { screen() == null }

        assertEquals(null, screen())
        assertEquals("accepted", statusOf(transfer))
        val samsTickets = api.eventTickets("e1", null).toBlocking().value()
        assertEquals(listOf("t2"), samsTickets.ticketGroups!!.data!!.flatMap { group -> group.tickets.map { it.id } })
    }

    @Test
    fun declinedTransferEndsAndTheScreenCloses() {
        val transfer = send(card = null)
        open(transfer).tap(R.id.decline_button)
        settle { screen() == null }

        assertEquals(null, screen())
        assertEquals("declined", statusOf(transfer))
    }

    @Test
    fun withoutACardNothingIsAcceptedAndTheScreenAsksForOne() {
        val transfer = send(card = null)
        val screen = open(transfer)
        screen.tap(R.id.accept_button)
        ShadowLooper.idleMainLooper()

        assertEquals("Add a card to accept these tickets.", screen.text(R.id.error_text_view))
        assertEquals("pending", statusOf(transfer))
    }

    @Test
    fun aTransferNoLongerPendingFailsVisiblyAndTheScreenStays() {
        val transfer = send(card = "4242")
        signIn(stub.users.getValue(7))
        api.cancelTransfer(transfer.id).toBlocking().value()
        signIn(stub.users.getValue(8))
        val screen = open(transfer)
        settle { screen.text(R.id.payment_method_text_view).isNotEmpty() }
        screen.tap(R.id.accept_button)
        settle { screen.text(R.id.error_text_view).isNotEmpty() }

        assertEquals("The transfer could not be answered. Please try again.", screen.text(R.id.error_text_view))
        assertEquals("cancelled", statusOf(transfer))
        assertEquals(true, screen.requireView().findViewById<Button>(R.id.accept_button).isEnabled)
    }
}
