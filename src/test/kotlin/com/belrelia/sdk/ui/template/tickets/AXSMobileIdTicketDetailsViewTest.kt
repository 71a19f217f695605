/*
 * Drives AXSMobileIdTicketDetailsView inside a Robolectric AppCompatActivity against a local
 * MockWebServer stub, which setUp starts fresh for each test and tearDown shuts down before
 * resetting the SDK. The test signs in with an order and builds the view with a red control-color
 * attribute. It then shows the view for that order and waits for the ticket list. Finally it
 * clicks transfer and checks the single navigation command the view emits.
 */
package com.belrelia.sdk.ui.template.tickets

import android.app.Application
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.tickets.details.startWithSignedInOrder
import com.belrelia.sdk.ui.template.tickets.details.AXSMobileIdTicketDetailsState
import com.belrelia.sdk.ui.template.tickets.details.AXSMobileIdTicketDetailsView
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSMobileIdTicketDetailsViewTest {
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
    fun hostActivityShowsTheOrdersTicketsAndGetsTheTransferCommand() {
        val (_, order) = startWithSignedInOrder(stub, "FlashSeats")
        // The theme is set on the not-yet-created activity so that setup() creates it with the Axs
        // theme, whose attributes the view's layout resolves.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.Axs_Theme) }.setup().get()
        // "#FF0000" is opaque red, equal to Color.RED (0xFFFF0000), which the last-updated text
        // color is checked against below.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.axsUIControlColor, "#FF0000").build()
        val view = AXSMobileIdTicketDetailsView(activity, attrs)
        activity.setContentView(view)

        view.init(activity, order.uniqueOrderId).show()
        val commands = mutableListOf<AXSMobileIdTicketDetailsState.ViewCommand>()
        // Commands are collected into a list so the test can later check that exactly one arrived.
        view.commands.observe(activity) { commands.add(it) }
        // Loading runs asynchronously, so settle is given the same condition as the assertion
        // after it.
        settle { view.findViewById<RecyclerView>(R.id.axsMobileIdContentList)?.adapter?.itemCount == 2 }
        assertEquals(2, view.findViewById<RecyclerView>(R.id.axsMobileIdContentList)!!.adapter!!.itemCount)
        assertEquals(Color.RED, view.findViewById<TextView>(R.id.axsUserMobileIdLastUpdated)!!.currentTextColor)

        view.findViewById<android.view.View>(R.id.axsUserMobileIdTransfer)!!.performClick()
        settle { commands.isNotEmpty() }
        // single() fails if no command or more than one command was emitted; the list's text is
        // used as the failure message.
        assertTrue(commands.toString(), commands.single() is AXSMobileIdTicketDetailsState.ViewCommand.NavigateToTransferTickets)
    }
}
