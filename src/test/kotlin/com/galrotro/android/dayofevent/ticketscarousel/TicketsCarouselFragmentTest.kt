/*
 * Opens the tickets carousel through the navigator at ticket t2 of group g1 in event 101, backed
 * by GalroTroStubServer. It checks that the visible page reports its position and that the send
 * bar opens TransferSendFlowFragment. The event id and every ticket id of the group are passed as
 * arguments to that fragment.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselSellSendBarView
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.ui.SdkScreens
import com.galrotro.android.transfers.TransferSendFlowFragment
import com.galrotro.api.model.AuthUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * The tickets carousel as the navigator opens it at a chosen ticket; its send bar hands the
 * group's tickets to the transfer send flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketsCarouselFragmentTest {
    private val stub = GalroTroStubServer(SdkScreens.CLIENT_ID).apply {
        addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan"))
        // Both tickets carry the same barcode value.
        addGroup(GalroTroStubServer.Group("g1", "101", mutableListOf(GalroTroStubServer.Ticket("t1", "GATE-1", "3132333435363738393031323334353637383930"), GalroTroStubServer.Ticket("t2", "GATE-2", "3132333435363738393031323334353637383930")), 1))
    }
    private val screens = SdkScreens(stub, AuthUser(id = 1, username = "fan")).start()

    @After
    fun tearDown() = screens.stop()

    @Test
    fun opensAtTheChosenTicketAndSendsTheGroupsTickets() {
        screens.navigate(DayOfEventScreen.EventTickets.Carousel(DayOfEventScreen.EventTickets.Carousel.Data("101", "g1", "t2")))
        val carousel = screens.shown<TicketsCarouselFragment>(DayOfEventNavigator.Tag.Carousel)
        val recycler = carousel.requireView().findViewById<RecyclerView>(R.id.recycler_tickets)
        // Waits until the adapter has items, then lays the recycler out so that child views exist
        // to read.
        screens.waitFor { recycler.adapter?.itemCount?.takeIf { it > 0 } }
        screens.layOut(recycler)

        // The carousel opened at t2, so its first laid-out child is the second ticket, numbered
        // from one.
        assertEquals("Ticket 2 of 2", (recycler.getChildAt(0) as TicketsCarouselItemView).positionText.text.toString())

        carousel.requireView().findViewById<TicketsCarouselSellSendBarView>(R.id.view_sell_send_bar).sendButton.performClick()
        val send = screens.waitFor { screens.sdk.childFragmentManager.findFragmentByTag(TransferSendFlowFragment.TAG) }
        // The event id "101" reaches the send flow as the Long 101.
        assertEquals(101L, send.requireArguments().getLong("eventId"))
        // Both of the group's tickets are sent, not only the one the carousel opened at.
        assertEquals(listOf("t1", "t2"), send.requireArguments().getStringArray("ticketIds")!!.toList())
    }
}
