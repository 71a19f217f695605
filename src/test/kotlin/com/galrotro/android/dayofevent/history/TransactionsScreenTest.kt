/*
 * Drives the transactions screen end to end under Robolectric. setUp seeds the stub server with
 * two users and a three-ticket group owned by user 1. The test then makes one listing and one
 * transfer through the SDK's API, opens the tickets fragment and clicks its transactions control.
 * It builds SdkTransactionsActivity from the intent that click recorded, waits until the recycler
 * view's adapter holds items and lays the list out. Finally it checks each row's view-holder class
 * and its texts, newest first.
 */
package com.galrotro.android.dayofevent.history

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionListing
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionTransfer
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.SdkScreens
import com.galrotro.android.sdk.ui.activity.SdkTransactionsActivity
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRequest
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * The transactions screen as the SDK opens it from the tickets screen: what the user listed and
 * sent through the stand-in server shows in the rows of their kinds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionsScreenTest {
    /**
     * The stub is built with the same client id constant that SdkScreens exposes.
     */
    private val stub = GalroTroStubServer(SdkScreens.CLIENT_ID)
    /**
     * The signed-in AuthUser has id 1, the same id as the first user added in setUp and the owner
     * of group g1, so the listing and the transfer act on that user's own tickets.
     */
    private val screens = SdkScreens(stub, AuthUser(id = 1, username = "fan", firstName = "Pat", lastName = "Fan"))

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan"))
        stub.addUser(GalroTroStubServer.User(2, "pal", "Sam", "Pal"))
        // The map turns the ids t1, t2 and t3 into tickets that repeat the id in their second
        // field. ownerId = 1 gives all three tickets to the signed-in user.
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf("t1", "t2", "t3").map { GalroTroStubServer.Ticket(it, it, "00") }.toMutableList(), ownerId = 1))
        // The listing row shows this title, as the last assertion checks.
        stub.eventTitles["e1"] = "Opening night"
    }

    @After
    fun tearDown() = screens.stop()

    /**
     * Searches the view tree depth-first in child order and returns the first RecyclerView it
     * finds, or null if there is none. A RecyclerView is returned before any of its own children
     * are searched.
     */
    private fun recyclerIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun listingsAndTransfersShowInTheirOwnRows() {
        screens.start()
        val sdk = SdkComponentManager.getSdkComponent()
        // Lists 2 tickets of g1 at 45.00. The "Listed 2 tickets at $45.00 each" row comes from
        // this call. toBlocking().value() waits for the reply, so the listing exists before the
        // screen opens.
        sdk.coreGalroTroApi().createMarketplaceListing(MarketplaceListingRequest("g1", 2, BigDecimal("45.00"))).toBlocking().value()
        // Sends the single ticket t3 to user "pal". One ticket id gives the singular "Sent 1
        // ticket to Sam Pal".
        sdk.coreGalroTroApi().sendTransfer(TransferRequest("g1", listOf("t3"), TransferRecipient(username = "pal", firstName = "Sam", lastName = "Pal"))).toBlocking().value()
        val tickets = screens.shown<MyTicketsBuzzfeedFragment>(DayOfEventNavigator.Tag.MyTickets)
        // Robolectric records the activity this click starts instead of launching it, and
        // nextStartedActivity reads that record back.
        tickets.requireView().findViewById<View>(com.galrotro.android.dayofevent.R.id.sg_my_tickets_transactions).performClick()
        val intent = shadowOf(screens.activity).nextStartedActivity
        assertEquals(SdkTransactionsActivity::class.java.name, intent.component?.className)

        // Building the activity from the recorded intent passes along whatever the click put into
        // it.
        val screen = Robolectric.buildActivity(SdkTransactionsActivity::class.java, intent).setup().get()
        val list = recyclerIn(screen.window.decorView)!!
        // takeIf makes the lambda return null while the adapter is missing or empty, and return
        // the item count once there is at least one row.
        screens.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        // The rows are read below from the list's child views, so the list is laid out first.
        screens.layOut(list)

        // Maps each attached child view to its view holder, in on-screen order.
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        // Newest first: the transfer, then the listing.
        assertEquals(listOf(ViewHolderTransactionTransfer::class.java, ViewHolderTransactionListing::class.java), rows.map { it.javaClass })
        // Reads the text of the TextView with the given id inside one row.
        fun text(row: RecyclerView.ViewHolder, id: Int) = row.itemView.findViewById<TextView>(id).text.toString()
        assertEquals("Sent 1 ticket to Sam Pal", text(rows[0], R.id.text_summary))
        assertEquals("Listed 2 tickets at $45.00 each", text(rows[1], R.id.text_summary))
        assertEquals("Opening night", text(rows[1], R.id.text_event_title))
    }
}
