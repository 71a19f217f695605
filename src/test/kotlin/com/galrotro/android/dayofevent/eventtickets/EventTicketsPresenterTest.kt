/*
 * Drives EventTicketsPresenter through its view, using a repository from EventTicketsFixture. The
 * repository talks to a MockWebServer whose dispatcher, stub, holds user 7 and one group g1 for
 * event e1 with tickets t1 and t2. The view only records each Model it is given, so tests read the
 * latest Content or Error from models. The fixture's schedulers are trampolines, so bind and
 * refresh have produced their models by the time they return, and assertions follow directly.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpContract
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpContract.Model
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelperImpl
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
import stubs.galrotro.GalroTroStubServer

/**
 * The event tickets screen's presenter with the SDK's repository against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTicketsPresenterTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val stub = GalroTroStubServer("client-1")
    private val server = MockWebServer()
    /**
     * userId 7 must match the user and group owner that setUp adds, because the fixture asks stub
     * for a token for this id.
     */
    private val fixture = EventTicketsFixture(context, stub, server, userId = 7)
    private val models = mutableListOf<Model>()
    private val view = object : EventTicketsMvpContract.View {
        override fun setModel(model: Model) {
            models += model
        }
    }

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        // The tickets are listed here in the order the first test expects back: t1, then t2.
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00"), GalroTroStubServer.Ticket("t2", "B2", "00")), ownerId = 7))
        // The dispatcher is set before start, so every request the presenter's repository makes is
        // answered by stub.
        server.dispatcher = stub
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each test builds its own presenter and so its own repository and token. The empty
     * EventTicketsAnalytics object compiles only because every member of that interface has a
     * body.
     */
    private fun presenter() = EventTicketsPresenter(
        fixture.repository(), object : EventTicketsAnalytics {}, fixture.navigator, ScheduleBrightnessHelperImpl(fixture.rx2), fixture.rx2, fixture.sched,
    )

    @Test
    fun showsTheEventsTicketGroupsAndOpensAGroupsCarousel() {
        val presenter = presenter()
        // Every test sets the event id before bind, so the load that follows binding is for e1.
        presenter.setEventId("e1")
        presenter.bind(view)

        // filterIsInstance skips any models that are not Content and were emitted before the
        // result.
        val content = models.filterIsInstance<Model.Content>().last().response
        val group = content.ticketGroups!!.data!!.single()
        assertEquals(listOf("t1", "t2"), group.tickets.map { it.id })

        presenter.openTicketGroup(group)
        // Opening the group must reach the navigator as exactly one Carousel screen built from the
        // event id and group id, with null as its third value.
        assertEquals(
            listOf(DayOfEventScreen.EventTickets.Carousel(DayOfEventScreen.EventTickets.Carousel.Data("e1", "g1", null))),
            fixture.screens,
        )
    }

    @Test
    fun anEventTheServerCannotGiveIsAnErrorWithNothingCached() {
        // Shutting the server down before binding makes every request fail. No earlier load has
        // filled the disk cache, so the last model must be an Error reporting no cached data, and
        // no Content may appear at all.
        server.shutdown()
        val presenter = presenter()
        presenter.setEventId("e1")
        presenter.bind(view)

        val error = models.last() as Model.Error
        assertFalse(error.hasCachedData)
        assertTrue(models.none { it is Model.Content })
    }

    @Test
    fun refreshAsksTheServerAgainAndShowsTheNewTickets() {
        val presenter = presenter()
        presenter.setEventId("e1")
        presenter.bind(view)
        // Removing t2 from stub's group after the first load means only a new request can come
        // back with one ticket. A cached or reused response would still list t1 and t2.
        stub.groups.getValue("g1").tickets.removeAt(1)

        presenter.refresh()

        val latest = models.filterIsInstance<Model.Content>().last().response
        assertEquals(listOf("t1"), latest.ticketGroups!!.data!!.single().tickets.map { it.id })
    }
}
