/*
 * Tests the rules behind the ticket details screens without opening any activity. It covers the
 * state helper's refund and sell decisions, the order details model's choice of target screen, and
 * the e-tickets model's button and barcode states. Each test seeds a signed-in order through
 * startWithSignedInOrder, then takes the helper or a model from the SDK's Koin container or builds
 * one directly. It varies the order with copy() or by changing the stub and reloading history, and
 * calls loadRequiredData before reading model state.
 */
package com.belrelia.sdk.ui.content.tickets.details

import android.app.Application
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.ui.content.tickets.details.base.CommonScreenState
import com.belrelia.sdk.ui.content.tickets.details.base.helpers.TicketDetailsStateHelper
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.content.tickets.details.eticket.ETicketsViewModel
import com.belrelia.sdk.usecases.user.tickets.FindOrderById
import com.belrelia.sdk.usecases.user.tickets.ReloadOrderHistory
import org.koin.core.parameter.parametersOf
import com.belrelia.sdk.usecases.user.tickets.selling.ListTicketsForSale
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketDetailsRulesTest {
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
    fun refundDeadlineShowsOnlyForRefundableOrdersOfRegionsThatHaveOne() {
        val (_, order) = startWithSignedInOrder(stub, "VT-1", refundStatusId = 0)
        val helper = AXSSDK.koin.get<TicketDetailsStateHelper>()

        // With refunds enabled, the US order reports refund availability and both refund deadline
        // flags.
        val us = helper.getState(order, isRefundEnabled = true)
        assertTrue(us.refundAvailable && us.regionSupportsRefundDeadline && us.refundDeadlineSupported)

        // A UK copy of the same order stays refundable but loses both deadline flags, so here only
        // the region changes the deadline outcome.
        val uk = helper.getState(order.copy(region = AXSRegionData.UK), isRefundEnabled = true)
        assertTrue(uk.refundAvailable)
        assertFalse(uk.regionSupportsRefundDeadline || uk.refundDeadlineSupported)

        // Turning refunds off clears both availability and the deadline, even for the US order.
        val disabled = helper.getState(order, isRefundEnabled = false)
        assertFalse(disabled.refundAvailable || disabled.refundDeadlineSupported)
    }

    @Test
    fun sellWaitsForTheEarliestFutureListingStartWhenNoTicketCanBeSoldYet() {
        val (_, order) = startWithSignedInOrder(stub, "FlashSeats")
        val helper = AXSSDK.koin.get<TicketDetailsStateHelper>()
        // The untouched Flash order can be sold now, so its sell state is Available.
        assertEquals(CommonScreenState.SellState.Available, helper.getState(order, true).sellState)

        // 3_600_000 ms is one hour and 7_200_000 ms is two hours from now.
        val soon = AXSTime(System.currentTimeMillis() + 3_600_000L)
        val later = AXSTime(System.currentTimeMillis() + 7_200_000L)
        // zip pairs the first ticket with later and the second with soon, and canSell is false on
        // both, so the whole-order state reports the earliest start, soon.
        val waiting = order.copy(tickets = order.tickets.zip(listOf(later, soon)) { ticket, start -> ticket.copy(canSell = false, listingStartDate = start) })
        assertEquals(CommonScreenState.SellState.NotAvailable(soon), helper.getState(waiting, true).sellState)
        // For one ticket only that ticket's start counts.
        assertEquals(CommonScreenState.SellState.NotAvailable(later), helper.getState(waiting, true, waiting.tickets.first()).sellState)
    }

    @Test
    fun fullyListedFlashOrderOpensItsListingExceptFromTheUpcomingEvent() {
        val (_, stored) = startWithSignedInOrder(stub, "FlashSeats")
        val order = runBlocking {
            AXSSDK.koin.get<ListTicketsForSale>()(ListTicketsForSale.Request(50f, stored, stored.tickets.map { it.id },
                AXSOfferListing.SplitFormat.AnyNumber, AXSOfferListing.ExpirationFormat.OneWeekFromNow, "Great seats")).data!!.order
        }
        // Built directly from the order's unique id and the FindOrderById use case, so the model
        // looks the order up itself.
        val model = OrderDetailsViewModel(order.uniqueOrderId, AXSSDK.koin.get<FindOrderById>())

        // Outside upcoming mode, a fully listed order targets listing details carrying every
        // ticket id in ticket order; the cast throws if another target comes back.
        val target = model.getTargetScreen(isUpcomingMode = false) as OrderDetailsViewModel.TargetScreen.ListingDetails
        assertEquals(order.tickets.map { it.id }, target.ticketsIds)
        // In upcoming mode the same order goes to mobile ID instead.
        assertTrue(model.getTargetScreen(isUpcomingMode = true) is OrderDetailsViewModel.TargetScreen.MobileId)
    }

    @Test
    fun aSellableETicketOpensWithItsSellButtonEnabled() {
        val (_, stored) = startWithSignedInOrder(stub, "VT-1")
        val model = AXSSDK.koin.get<ETicketsViewModel> { parametersOf(stored.uniqueOrderId) }
        // loadRequiredData must return true before screenState or tickets are read.
        assertTrue(model.loadRequiredData())

        assertEquals(ETicketsViewModel.ScreenState.ButtonState.Normal, model.screenState.value!!.sellBtnState)
    }

    @Test
    fun eTicketBarcodesStayDisabledWhileSwitchedOffWhateverTheTicketState() {
        val (_, stored) = startWithSignedInOrder(stub, "VT-1")
        // Every stub ticket is marked Shared, then history is reloaded so the model reads the new
        // status.
        stub.orders.single().tickets.forEach { it.statusId = AXSTicket.Status.Shared.code }
        runBlocking { AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request()) }
        val model = AXSSDK.koin.get<ETicketsViewModel> { parametersOf(stored.uniqueOrderId) }
        assertTrue(model.loadRequiredData())
        val ticket = model.tickets.first()

        val shared = model.getTicketInfo(ticket)
        assertEquals(ETicketsViewModel.State.Shared, shared.state)
        // A shared ticket keeps a valid barcode but cannot be shared again, and the share button
        // is disabled.
        assertTrue(shared.barcodeValid && !shared.sharable)
        assertEquals(ETicketsViewModel.ScreenState.ButtonState.Disabled, model.screenState.value!!.shareBtnState)

        // Switching barcodes off turns Shared into BarcodeDisabled, and switching them back
        // restores Shared, so the flag takes precedence over the ticket status.
        model.barcodeEnabled = false
        assertEquals(ETicketsViewModel.State.BarcodeDisabled, model.getTicketInfo(ticket).state)
        model.barcodeEnabled = true
        assertEquals(ETicketsViewModel.State.Shared, model.getTicketInfo(ticket).state)
    }
}
