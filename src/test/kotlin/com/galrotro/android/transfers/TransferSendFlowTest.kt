/*
 * Drives the transfer send flow inside the SDK screen that SdkScreens starts. The stub holds two
 * users, an event record for event 41, and group g41 of that event with two tickets owned by user
 * 7. Each test opens the flow through the navigator and types a query into the recipient screen
 * until one row of the wanted view type appears. It then waits for the summary child in a given
 * state and reads the Compose event view through its semantics tree. The cases cover sending a
 * chosen quantity, a venue without a state, a failing summary and its retry, recycled rows, and
 * building the initiation view model by hand.
 */
package com.galrotro.android.transfers

import android.app.Application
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.StateRestorer
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.withState
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.SdkScreens
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel
import com.galrotro.android.transfers.recipient.Recipient
import com.galrotro.android.transfers.recipient.TransferRecipientFragment
import com.galrotro.android.transfers.recipient.TransferRecipientItemView
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView
import com.galrotro.android.transfers.summary.TransferSummaryFragment
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.api.model.AuthUser
import com.galrotro.domain.common.model.transfers.TransferType
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * The transfer send flow as the SDK opens it over its main screen: recipient entry, then the
 * summary with the event's compose view, then the transfer sent to the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferSendFlowTest {
    /**
     * Built before screens, because start() in the next initializer signs in user 7 and opens the
     * SDK screen against this stub.
     */
    private val stub = GalroTroStubServer(SdkScreens.CLIENT_ID).apply {
        addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        addUser(GalroTroStubServer.User(8, "friend", "Sam", "Friend"))
        addGroup(GalroTroStubServer.Group("g41", "41", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00"), GalroTroStubServer.Ticket("t2", "B2", "00")), ownerId = 7))
        // The event record is keyed by the string id while its id field is the number 41; the
        // summary joins the venue's name, city and state with commas.
        events["41"] = mapOf("id" to 41, "title" to "Night Show", "datetime_local" to "2026-08-21T20:00:00Z", "venue" to mapOf("name" to "Hall", "city" to "Springfield", "state" to "IL"))
    }
    private val screens = SdkScreens(stub, AuthUser(id = 7, username = "fan", firstName = "Pat", lastName = "Fan")).start()

    @After
    fun tearDown() = screens.stop()

    /** Opens the flow for [tickets] of group g41, as the carousel's send does. */
    private fun open(tickets: List<String>): TransferSendFlowFragment {
        screens.navigate(DayOfEventScreen.Send(EventTicketGroup("g41", "41"), tickets.map { EventTicket(it) }))
        // The nullable cast yields null until the flow is added, so waitFor keeps looping; a
        // fragment of another type under that tag would throw instead.
        val flow = screens.waitFor { screens.sdk.childFragmentManager.findFragmentByTag(TransferSendFlowFragment.TAG) as TransferSendFlowFragment? }
        screens.waitFor { flow.childFragmentManager.fragments.singleOrNull()?.view }
        return flow
    }

    /** Types [query] in the recipient screen and returns the row of [type] it offers, as the sheet lays it out. */
    private fun <V : View> offered(flow: TransferSendFlowFragment, query: String, type: Class<V>): V {
        val recipient = flow.childFragmentManager.fragments.single() as TransferRecipientFragment
        recipient.requireView().findViewById<EditText>(R.id.query_edit_text).setText(query)
        val list = recipient.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // singleOrNull keeps the wait going while there is no row of the type or more than one.
        return screens.waitFor { (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance(type).singleOrNull() }
    }

    /**
     * Which view must be visible picks the summary's state: send_button for a loaded summary,
     * retry_button for a failed one.
     */
    private fun summary(flow: TransferSendFlowFragment, shown: Int): TransferSummaryFragment = screens.waitFor {
        flow.childFragmentManager.fragments.singleOrNull { it is TransferSummaryFragment && it.view?.findViewById<View>(shown)?.visibility == View.VISIBLE } as TransferSummaryFragment?
    }

    private fun texts(view: View): List<String> {
        // Follows first children down from the view to the Compose root; first() throws
        // NoSuchElementException if that path has none.
        val root = generateSequence(view) { (it as? ViewGroup)?.getChildAt(0) }.filterIsInstance<ViewRootForTest>().first()
        // Depth first: a node's own texts come before those of its children, which fixes the order
        // the assertions expect.
        fun collect(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::collect)
        return collect(root.semanticsOwner.rootSemanticsNode)
    }

    @Test
    fun aSuggestedUserIsTheRecipientAndTheChosenQuantityIsSent() {
        // Locale and time zone are fixed so the event's date and time format to the expected text.
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val flow = open(listOf("t1", "t2"))
        val user = offered(flow, "sam", TransferRecipientItemView::class.java)
        assertEquals(listOf("Sam Friend", "@friend"), texts(user))
        // Calls the row's click listener with its recipient directly rather than clicking the
        // view.
        user.clickListener(user.recipient)

        val summary = summary(flow, R.id.send_button)
        assertEquals(listOf("Night Show", "Fri, Aug 21, 8:00 PM", "Hall, Springfield, IL"), texts(summary.requireView().findViewById(R.id.transfer_summary_view)))
        assertEquals("Sam Friend", summary.requireView().findViewById<TextView>(R.id.recipient_text_view).text.toString())
        val quantity = summary.requireView().findViewById<Spinner>(R.id.quantity_spinner)
        // There is one option per ticket opened, so two tickets give two options.
        assertEquals(2, quantity.adapter.count)
        assertEquals("Send tickets", summary.requireView().findViewById<Button>(R.id.send_button).text.toString())
        // Position 1 is the second option, a quantity of two, which the sent transfer must carry.
        quantity.setSelection(1)
        screens.idle()
        summary.requireView().findViewById<Button>(R.id.send_button).performClick()
        // takeIf gives false, which is non-null, once the flow is removed after the send, and null
        // while it is still added.
        screens.waitFor { flow.isAdded.takeIf { !it } }

        assertFalse(flow.isAdded)
        // Reads the first page of up to 10 transfers from the server; single() requires that
        // exactly one was sent.
        val sent = SdkComponentManager.getSdkComponent().sdkApi().transfers(false, null, null, TransferType.ALL, 10, 1, null).toBlocking().value().transfers.single()
        assertEquals("friend", sent.recipient!!.username)
        assertEquals(2, sent.quantity)
        assertEquals("g41", sent.ticketGroupId)
    }

    @Test
    fun anEventWhoseVenueHasNoStateStillShowsItsSummary() {
        stub.events["41"] = mapOf("id" to 41, "title" to "Night Show", "datetime_local" to "2026-08-21T20:00:00Z", "venue" to mapOf("name" to "Hall", "city" to "Springfield"))
        val flow = open(listOf("t1"))
        val user = offered(flow, "sam", TransferRecipientItemView::class.java)
        user.clickListener(user.recipient)

        val summary = summary(flow, R.id.send_button)
        // Only the title is checked, to show that a venue without a state still renders a summary.
        assertEquals("Night Show", texts(summary.requireView().findViewById(R.id.transfer_summary_view)).first())
    }

    @Test
    fun ticketsNotHeldFailVisiblyAndRetryLoadsTheSummaryAgain() {
        // t9 is not in group g41, so loading the summary fails.
        val flow = open(listOf("t9"))
        // A query that reads as a phone number gives a parsed row whose recipient keeps the text
        // as typed.
        val phone = offered(flow, "+1 555 010 0199", TransferRecipientParsedItemView::class.java)
        assertEquals(Recipient.Phone("+1 555 010 0199"), phone.recipient)
        phone.clickListener(phone.recipient)

        val summary = summary(flow, R.id.retry_button)
        assertEquals(View.VISIBLE, summary.requireView().findViewById<View>(R.id.error_title_text_view).visibility)
        assertEquals(View.GONE, summary.requireView().findViewById<View>(R.id.send_button).visibility)
        stub.groups.getValue("g41").tickets += GalroTroStubServer.Ticket("t9", "B9", "00")
        summary.requireView().findViewById<Button>(R.id.retry_button).performClick()
        // The same fragment instance now shows the send button, so retry reloads in place.
        assertEquals(summary, summary(flow, R.id.send_button))
    }

    @Test
    fun aRecipientRowReusedForAnotherUserShowsThatUser() {
        stub.addUser(GalroTroStubServer.User(9, "kim", "Kim", "Other"))
        val flow = open(listOf("t1"))
        offered(flow, "sam", TransferRecipientItemView::class.java)
        // A query without matches empties the list, so the next user's row reuses the recycled view.
        val recipient = flow.childFragmentManager.fragments.single() as TransferRecipientFragment
        recipient.requireView().findViewById<EditText>(R.id.query_edit_text).setText("zzz")
        val list = recipient.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        screens.waitFor { list.takeIf { (0 until it.childCount).none { i -> it.getChildAt(i) is TransferRecipientItemView } } }

        val kim = offered(flow, "kim", TransferRecipientItemView::class.java)
        assertEquals(listOf("Kim Other", "@kim"), texts(kim))
        // Walks the row's view tree level by level: each level is the children of the one before,
        // and ifEmpty(null) ends the sequence after the leaves.
        val views = generateSequence(listOf<View>(kim)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
        // Initials take the first letters of the first and last name, K and O; a row still bound
        // to the earlier user would fail here.
        assertEquals("KO", views.flatten().filterIsInstance<UserAvatarView>().single().initials)
    }

    @OptIn(InternalMavericksApi::class)
    @Test
    fun theInitiationViewModelIsBuiltFromTheSdkGraphAndLoadsWhatTheTicketsCanBeSentAs() {
        // A screen under the SDK's fragment asks for its view model as the framework's delegate does.
        val screen = Fragment()
        // commitNow adds the fragment at once, so the view model context below refers to an added
        // fragment under the SDK's fragment.
        screens.sdk.childFragmentManager.beginTransaction().add(screen, "initiation").commitNow()
        val state = TransferInitiationViewModel.State(41, setOf("t1", "t2"))
        val viewModel = MavericksViewModelProvider.get(
            TransferInitiationViewModel::class.java,
            TransferInitiationViewModel.State::class.java,
            FragmentViewModelContext(screens.activity, null, screen),
            TransferInitiationViewModel::class.java.name,
            false,
            object : MavericksStateFactory<TransferInitiationViewModel, TransferInitiationViewModel.State> {
                // Ignores the restorer and always hands back the prepared state.
                override fun createInitialState(
                    viewModelClass: Class<out TransferInitiationViewModel>,
                    stateClass: Class<out TransferInitiationViewModel.State>,
                    viewModelContext: ViewModelContext,
                    stateRestorer: StateRestorer<TransferInitiationViewModel, TransferInitiationViewModel.State>?,
                ) = state
            },
        )

        // withState reads the current state; waitFor retries until the summary has loaded and
        // summary() is non-null.
        val summary = screens.waitFor { withState(viewModel) { it.summary() } }
        // There is one quantity option per ticket in the state, so two tickets give 1 and 2.
        assertEquals(listOf(1, 2), summary.quantityOptions!!.map { it.quantity })
    }
}
