package com.galrotro.android.transfers

import android.app.Application
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.transfers.recipient.Recipient
import com.galrotro.android.transfers.recipient.TransferRecipientFragment
import com.galrotro.android.transfers.recipient.TransferRecipientItemView
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView
import com.galrotro.android.transfers.summary.TransferSummaryFragment
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.transfers.TransferType
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.galrotro.GalroTroStubServer

/**
 * The transfer send flow as the SDK opens it over its main screen: recipient entry, then the
 * summary with the event's compose view, then the transfer sent to the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferSendFlowTest {
    private val clientId = "YOUR_GALROTRO_CLIENT_ID"
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val stub = GalroTroStubServer(clientId)
    private val server = MockWebServer()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        stub.addGroup(GalroTroStubServer.Group("g41", "41", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00"), GalroTroStubServer.Ticket("t2", "B2", "00")), ownerId = 7))
        stub.events["41"] = mapOf("id" to 41, "title" to "Night Show", "datetime_local" to "2026-08-21T20:00:00Z", "venue" to mapOf("name" to "Hall", "city" to "Springfield", "state" to "IL"))
        server.dispatcher = stub
        server.start(8080)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
    }

    @After
    fun tearDown() {
        // The SDK's graph outlives the test; the next test starts signed out.
        SdkComponentManager.getSdkComponent().bridgingContainer.authController.setAuthCredentials(null, null)
        server.shutdown()
    }

    private fun settle(until: () -> Boolean) {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** Starts the SDK as the app does, signed in, and sends [tickets] of group g41 from its main screen. */
    private fun open(tickets: List<String>): TransferSendFlowFragment {
        GalroTroBuilder(context).setClientId(clientId).setInstanceName("mls").setRedirectUri(Uri.parse("sg-mls://oauth")).build()
        SdkComponentManager.getSdkComponent().bridgingContainer.authController
            .setAuthCredentials(AccessToken(ProtectedString(stub.issueToken(7))), AuthUser(id = 7, username = "fan", firstName = "Pat", lastName = "Fan"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val galroTro = GalroTroFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, galroTro).commitNow()
        galroTro.navigator.navigate(DayOfEventScreen.Send(EventTicketGroup("g41", "41"), tickets.map { EventTicket(it) }))
        settle { galroTro.childFragmentManager.findFragmentByTag(TransferSendFlowFragment.TAG) != null }
        val flow = galroTro.childFragmentManager.findFragmentByTag(TransferSendFlowFragment.TAG) as TransferSendFlowFragment
        settle { flow.childFragmentManager.fragments.singleOrNull()?.view != null }
        return flow
    }

    /** Types [query] in the recipient screen and returns the row of [type] it offers. */
    private fun <V : View> offered(flow: TransferSendFlowFragment, query: String, type: Class<V>): V {
        val recipient = flow.childFragmentManager.fragments.single() as TransferRecipientFragment
        recipient.requireView().findViewById<EditText>(R.id.query_edit_text).setText(query)
        val list = recipient.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance(type).singleOrNull()
        // Frames pass, so the sheet's window lays the list out.
        settle { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); row() != null }
        return row()!!
    }

    private fun summary(flow: TransferSendFlowFragment, shown: Int): TransferSummaryFragment {
        settle { flow.childFragmentManager.fragments.any { it is TransferSummaryFragment && it.view?.findViewById<View>(shown)?.visibility == View.VISIBLE } }
        return flow.childFragmentManager.fragments.single { it is TransferSummaryFragment } as TransferSummaryFragment
    }

    private fun texts(view: View): List<String> {
        val root = generateSequence(view) { (it as? ViewGroup)?.getChildAt(0) }.filterIsInstance<ViewRootForTest>().first()
        fun collect(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::collect)
        return collect(root.semanticsOwner.rootSemanticsNode)
    }

    @Test
    fun aSuggestedUserIsTheRecipientAndTheChosenQuantityIsSent() {
        stub.addUser(GalroTroStubServer.User(8, "friend", "Sam", "Friend"))
        val flow = open(listOf("t1", "t2"))
        val user = offered(flow, "sam", TransferRecipientItemView::class.java)
        assertEquals(listOf("Sam Friend", "@friend"), texts(user))
        user.clickListener(user.recipient)

        val summary = summary(flow, R.id.send_button)
        assertEquals(listOf("Night Show", "Fri, Aug 21, 8:00 PM", "Hall, Springfield, IL"), texts(summary.requireView().findViewById(R.id.transfer_summary_view)))
        assertEquals("Sam Friend", summary.requireView().findViewById<TextView>(R.id.recipient_text_view).text.toString())
        val quantity = summary.requireView().findViewById<Spinner>(R.id.quantity_spinner)
        assertEquals(2, quantity.adapter.count)
        quantity.setSelection(1)
        ShadowLooper.idleMainLooper()
        summary.requireView().findViewById<Button>(R.id.send_button).performClick()
        settle { !flow.isAdded }

        assertFalse(flow.isAdded)
        val sent = SdkComponentManager.getSdkComponent().sdkApi().transfers(false, null, null, TransferType.ALL, 10, 1, null).toBlocking().value().transfers.single()
        assertEquals("friend", sent.recipient!!.username)
        assertEquals(2, sent.quantity)
        assertEquals("g41", sent.ticketGroupId)
    }

    @Test
    fun ticketsNoLongerHeldFailVisiblyAndRetryLoadsAgain() {
        val flow = open(listOf("t9"))
        val phone = offered(flow, "+1 555 010 0199", TransferRecipientParsedItemView::class.java)
        assertEquals(Recipient.Phone("+1 555 010 0199"), phone.recipient)
        phone.clickListener(phone.recipient)

        val summary = summary(flow, R.id.retry_button)
        assertEquals(View.VISIBLE, summary.requireView().findViewById<View>(R.id.error_title_text_view).visibility)
        assertEquals(View.GONE, summary.requireView().findViewById<View>(R.id.send_button).visibility)
        val before = server.requestCount
        summary.requireView().findViewById<Button>(R.id.retry_button).performClick()
        settle { server.requestCount > before }
        assertEquals(before + 1, server.requestCount)
    }
}
