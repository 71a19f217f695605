/*
 * Runs TicketsCarouselPresenter against the SDK event tickets repository, which
 * EventTicketsFixture builds over GalroTroStubServer. The view records every model the presenter
 * sets, and the fixture records the screens its navigator is asked to show. Each test calls
 * setData before bind, and the tests check the chosen ticket index, the tickets shown, a missing
 * group, and where ticket actions navigate.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFixture
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselView
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselViewModel.ContentViewModel
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelperImpl
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * The tickets carousel's presenter with the SDK's repository against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketsCarouselPresenterTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val stub = GalroTroStubServer("client-1")
    private val server = MockWebServer()
    /**
     * Supplies the repository, navigator, schedulers, proxy helper and recorded screen list used
     * below, all for user 7.
     */
    private val fixture = EventTicketsFixture(context, stub, server, userId = 7)
    /**
     * Every model the view receives, in order; tests read the first or last.
     */
    private val models = mutableListOf<ContentViewModel>()
    private val view = object : TicketsCarouselView {
        override fun setModel(it: ContentViewModel) {
            models += it
        }
    }

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        // Event e1 has group g1 with two tickets and group g2 with one, all owned by user 7.
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00"), GalroTroStubServer.Ticket("t2", "B2", "00")), ownerId = 7))
        stub.addGroup(GalroTroStubServer.Group("g2", "e1", mutableListOf(GalroTroStubServer.Ticket("t3", "B3", "00")), ownerId = 7))
        // The stub answers every request the repository makes to this server.
        server.dispatcher = stub
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun presenter(repository: com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository = fixture.repository()) =
        TicketsCarouselPresenter(repository, fixture.quiet(PdfRepository::class.java), fixture.navigator, ScheduleBrightnessHelperImpl(fixture.rx2), fixture.rx2)

    @Test
    fun showsTheGroupsTicketsWithTheirBarcodesAtTheChosenTicket() {
        val presenter = presenter()
        presenter.setData("e1", "g1", "t2")
        presenter.bind(view)
        val model = models.first()
        assertEquals("g1", model.ticketGroup.id)
        // Only g1's tickets are shown, in order, so g2's ticket B3 is absent.
        assertEquals(listOf("B1", "B2"), model.tickets.map { it.barcode!!.value })
        // The index is zero-based, so t2, the second ticket, gives 1.
        assertEquals(1, model.index)
    }

    @Test
    fun onlyTheFirstModelScrollsAndAnUnknownTicketKeepsThePosition() {
        val repository = fixture.repository()
        val presenter = presenter(repository)
        presenter.setData("e1", "g1", "missing")
        presenter.bind(view)
        // A ticket id not in the group leaves every model without an index, so the carousel keeps
        // its position.
        assertTrue(models.all { it.index == null })

        models.clear()
        // Unbinding before setData lets the next bind start with a new choice of ticket.
        presenter.unbind()
        presenter.setData("e1", "g1", "t2")
        presenter.bind(view)
        assertEquals(1, models.first().index)
        // A fresh fetch makes the presenter emit further models. They carry no index, so only the
        // first model moves the carousel to t2.
        repository.fetch("e1").blockingGet()
        assertTrue(models.size > 1)
        assertNull(models.last().index)
    }

    @Test
    fun aGroupTheEventNoLongerHasShowsNothing() {
        val presenter = presenter()
        // The event has no group with this id, so the view gets no model at all.
        presenter.setData("e1", "gone", null)
        presenter.bind(view)
        assertTrue(models.isEmpty())
    }

    @Test
    fun ticketsOpenByTheirGroupsDisplayModeAndTheActionsRouteTheirTickets() {
        val presenter = presenter()
        presenter.setData("e1", "g1", null)
        presenter.bind(view)
        val model = models.last()
        val ticket = model.tickets.first()

        // A BARCODE_SQUARE group opens nothing through the navigator.
        presenter.openTicket(ticket, model.ticketGroup.copy(displayMode = EventTicketGroup.DisplayMode.BARCODE_SQUARE))
        assertTrue(fixture.screens.isEmpty())

        val screenshotGroup = model.ticketGroup.copy(displayMode = EventTicketGroup.DisplayMode.SCREENSHOT)
        // A SCREENSHOT group opens the screenshot screen for that ticket.
        presenter.openTicket(ticket, screenshotGroup)
        presenter.navigateToSend(model.ticketGroup, model.tickets)
        presenter.navigateToSell(model.parent, model.ticketGroup, model.tickets)
        // The screens appear in call order. The Sell screen carries the group id "g1" and the
        // parent's meta, and its last field is null.
        assertEquals(
            listOf(
                DayOfEventScreen.EventTickets.Ticket.Screenshot(ticket, screenshotGroup),
                DayOfEventScreen.Send(model.ticketGroup, model.tickets),
                DayOfEventScreen.Sell(model.parent, model.ticketGroup, "g1", model.tickets, model.parent.meta, null),
            ),
            fixture.screens,
        )
    }
}
