package com.galrotro.android.dayofevent.history

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionListing
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionTransfer
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.sdk.ui.activity.SdkTransactionsActivity
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRequest
import java.math.BigDecimal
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
import stubs.galrotro.GalroTroStubServer

/**
 * The transactions screen as the SDK opens it from the tickets screen: what the user listed and
 * sent through the stand-in server shows in the rows of their kinds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionsScreenTest {
    private val clientId = "YOUR_GALROTRO_CLIENT_ID"
    private val stub = GalroTroStubServer(clientId)
    private val server = MockWebServer()
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan"))
        stub.addUser(GalroTroStubServer.User(2, "pal", "Sam", "Pal"))
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf("t1", "t2", "t3").map { GalroTroStubServer.Ticket(it, it, "00") }.toMutableList(), ownerId = 1))
        stub.eventTitles["e1"] = "Opening night"
        server.dispatcher = stub
        server.start(8080)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
    }

    @After
    fun tearDown() {
        SdkComponentManager.getSdkComponent().bridgingContainer.authController.setAuthCredentials(null, null)
        server.shutdown()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun recyclerIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun listingsAndTransfersShowInTheirOwnRows() {
        GalroTroBuilder(context).setClientId(clientId).setInstanceName("mls").setRedirectUri(Uri.parse("sg-mls://oauth")).build()
        val sdk = SdkComponentManager.getSdkComponent()
        sdk.bridgingContainer.authController
            .setAuthCredentials(AccessToken(ProtectedString(stub.issueToken(1))), AuthUser(id = 1, username = "fan", firstName = "Pat", lastName = "Fan"))
        sdk.coreGalroTroApi().createMarketplaceListing(MarketplaceListingRequest("g1", 2, BigDecimal("45.00"))).toBlocking().value()
        sdk.coreGalroTroApi().sendTransfer(TransferRequest("g1", listOf("t3"), TransferRecipient(username = "pal", firstName = "Sam", lastName = "Pal"))).toBlocking().value()

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, GalroTroFragment()).commitNow()
        val tickets = (host.supportFragmentManager.fragments.single() as GalroTroFragment).childFragmentManager
            .findFragmentByTag(DayOfEventNavigator.Tag.MyTickets.value) as MyTicketsBuzzfeedFragment
        tickets.requireView().findViewById<View>(com.galrotro.android.dayofevent.R.id.sg_my_tickets_transactions).performClick()
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(SdkTransactionsActivity::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(SdkTransactionsActivity::class.java, intent).setup().get()
        val list = recyclerIn(screen.window.decorView)!!
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)

        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        // Newest first: the transfer, then the listing.
        assertEquals(listOf(ViewHolderTransactionTransfer::class.java, ViewHolderTransactionListing::class.java), rows.map { it.javaClass })
        fun text(row: RecyclerView.ViewHolder, id: Int) = row.itemView.findViewById<TextView>(id).text.toString()
        assertEquals("Sent 1 ticket to Sam Pal", text(rows[0], R.id.text_summary))
        assertEquals("Listed 2 tickets at $45.00 each", text(rows[1], R.id.text_summary))
        assertEquals("Opening night", text(rows[1], R.id.text_event_title))
    }
}
