/*
 * Drives the ticket sale form through SdkScreens backed by GalroTroStubServer, where user 1 owns
 * group g1 of event 101 with tickets t1 and t2. One test opens the carousel and taps sell. It
 * waits for the payout method to show, types a price, and checks the single listing the server
 * received and that the form closes back to the carousel. The other test opens the form with
 * screens.sell, then gives g1 to user 2 so the server refuses the listing. It checks that the form
 * stays open with the error message and an enabled list button.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.app.Application
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselSellSendBarView
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.ui.SdkScreens
import com.galrotro.api.model.AuthUser
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * The sale form that the carousel's sell opens: the group's tickets listed at the typed price to
 * the seller's payout method, on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketSaleFragmentTest {
    /**
     * The test mutates the stub's groups later, and the screens see the change.
     */
    private val stub = GalroTroStubServer(SdkScreens.CLIENT_ID).apply {
        addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan"))
        addUser(GalroTroStubServer.User(2, "other", "Sam", "Other"))
        addGroup(GalroTroStubServer.Group("g1", "101", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00"), GalroTroStubServer.Ticket("t2", "B2", "00")), 1))
    }
    /**
     * Started when the test instance is created; tearDown stops it after each test.
     */
    private val screens = SdkScreens(stub, AuthUser(id = 1, username = "fan")).start()

    @After
    fun tearDown() = screens.stop()

    @Test
    fun theCarouselsSellListsTheGroupsTicketsAtTheTypedPrice() {
        screens.addPayoutMethod("""{"funding_type":"email","email":"pat@example.com","accepted_stripe_tos":true}""")
        screens.navigate(DayOfEventScreen.EventTickets.Carousel(DayOfEventScreen.EventTickets.Carousel.Data("101", "g1", null)))
        val carousel = screens.shown<TicketsCarouselFragment>(DayOfEventNavigator.Tag.Carousel)
        val bar = carousel.requireView().findViewById<TicketsCarouselSellSendBarView>(com.galrotro.android.dayofevent.ticketscarousel.R.id.view_sell_send_bar)
        // The lambda yields null until the sell button is shown; the button it finally yields is
        // clicked.
        screens.waitFor { bar.sellButton.takeIf { it.isShown } }.performClick()

        val sale = screens.shown<TicketSaleFragment>(DayOfEventNavigator.Tag.Sale)
        // The form loads the payout method asynchronously, so the test waits until the address
        // appears before checking the button.
        screens.waitFor { sale.payoutText.text.toString().takeIf { it == "pat@example.com" } }
        assertFalse("no price yet", sale.listButton.isEnabled)
        sale.priceInput.setText("25")
        sale.listButton.performClick()

        // Gson parses JSON numbers into Double when the target is a Map, hence 2.0 and 25.0 below.
        val listing = screens.waitFor { (Gson().fromJson(screens.call("/listings"), Map::class.java)["listings"] as List<*>).singleOrNull() as Map<*, *>? }
        // The quantity is 2 because both tickets of g1 are listed, each at the typed 25.
        assertEquals(listOf("g1", 2.0, 25.0), listOf(listing["ticket_group_id"], listing["quantity"], (listing["pricing_strategy"] as Map<*, *>)["price_per_ticket"]))
        // Waits until no fragment carries the Sale tag, so the form has closed.
        screens.waitFor { Unit.takeIf { screens.sdk.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Sale.value) == null } }
        assertTrue(carousel.isVisible)
    }

    @Test
    fun aListingTheServerRefusesKeepsTheFormOpenWithAMessage() {
        screens.addPayoutMethod("""{"funding_type":"email","email":"pat@example.com","accepted_stripe_tos":true}""")
        val sale = screens.sell("101", "g1", listOf("t1", "t2"))

        // Ownership changes after the form has opened, so only the listing request itself can see
        // it.
        stub.groups.getValue("g1").ownerId = 2
        sale.priceInput.setText("25")
        sale.listButton.performClick()

        screens.waitFor { sale.messageText.text.toString().takeIf { it.isNotEmpty() } }
        // The message is the form's own error string, not server text.
        assertEquals(sale.getString(R.string.sg_ticket_sale_error), sale.messageText.text.toString())
        assertTrue(sale.listButton.isEnabled)
        assertTrue(sale.isAdded)
    }
}
