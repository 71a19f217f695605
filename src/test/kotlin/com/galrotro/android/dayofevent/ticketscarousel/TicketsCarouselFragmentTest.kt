package com.galrotro.android.dayofevent.ticketscarousel

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFixture
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.DayOfEventUiViewInjector
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelperImpl
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.SdkTheme
import com.galrotro.barcode.dagger.BarcodeModule
import io.reactivex.Observable
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.galrotro.GalroTroStubServer

/**
 * The tickets carousel screen: the group's tickets as pages with their barcodes, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketsCarouselFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val stub = GalroTroStubServer("client-1")
    private val server = MockWebServer()
    private val fixture = EventTicketsFixture(context, stub, server, userId = 7)
    private val events = mutableListOf<String>()

    /** The screen that holds the carousel and builds its component. */
    class Host : Fragment(), ComponentProvider {
        var provider: TicketsCarouselFragmentComponentProvider? = null
        override fun getComponent(): Any? = provider

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf(GalroTroStubServer.Ticket("t1", "GATE-1", "3132333435363738393031323334353637383930"), GalroTroStubServer.Ticket("t2", "GATE-2", "3132333435363738393031323334353637383930")), ownerId = 7))
        server.dispatcher = stub
        server.start()
        SdkTheme.setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme)
        val crashReporter = fixture.quiet(CrashReporter::class.java)
        GalroTroDaggerUtils.register(GalroTroDaggerUtils.VIEW_COMPONENT, object : DayOfEventUiViewInjector {
            override fun inject(msv: EventTicketMsv) {
                msv.crashReporter = crashReporter
                msv.barcodeRequestHandler = BarcodeModule.provideBarcodeRequestHandler(BarcodeModule.provideBarcodeRenderer(Rect(0, 0, 300, 300), crashReporter))
                msv.secureEntryFeature = object : SecureEntryFeatureProvider {
                    override val toggleImageChanged: Observable<SecureEntryFeatureProvider.ToggleImage> = Observable.never()
                    override fun prep(parent: EventTicketMsv, dataProvider: () -> SecureEntryFeatureProvider.Data) = Unit
                    override fun onToggleClicked() = Unit
                    override fun reattach(parent: EventTicketMsv) = Unit
                    override val canHandleSecureEntry = false
                    override val layoutRes = R.layout.sge_tickets_event_tickets_msv_rectangle
                }
            }
            override fun inject(view: EventTicketsLargeCardTextView) = Unit
            override fun inject(view: EventTicketsLargeCardBackgroundView) = Unit
            override fun inject(view: EventTicketsImageBackgroundView) = Unit
        })
    }

    @After
    fun tearDown() = server.shutdown()

    private fun open(ticketId: String?): TicketsCarouselFragment {
        val presenter = TicketsCarouselPresenter(fixture.repository(), fixture.quiet(PdfRepository::class.java), fixture.navigator, ScheduleBrightnessHelperImpl(fixture.rx2), fixture.rx2)
        val component = object : TicketsCarouselFragmentComponent {
            override fun inject(ticketsCarouselFragment: TicketsCarouselFragment) {
                ticketsCarouselFragment.logger = SystemOutLogger()
                ticketsCarouselFragment.presenter = presenter
                ticketsCarouselFragment.resourcesHelper = ResourcesHelper(context)
                ticketsCarouselFragment.analytics = object : TicketsCarouselAnalytics {
                    override fun onTicketShown(eventId: String, ticketGroup: EventTicketGroup, ticket: EventTicket) {
                        events += "shown ${ticket.id}"
                    }
                }
            }
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme) }.setup().get()
        val holder = Host().apply {
            provider = object : TicketsCarouselFragmentComponentProvider {
                override fun ticketsCarouselFragmentComponentBuilder() = object : TicketsCarouselFragmentComponent.Builder {
                    override fun build() = component
                }
            }
        }
        host.supportFragmentManager.beginTransaction().add(holder, "host").commitNow()
        val carousel = TicketsCarouselFragment.newInstance(eventId = "e1", ticketGroupId = "g1", ticketId = ticketId)
        holder.childFragmentManager.beginTransaction().add(holder.requireView().id, carousel).commitNow()
        val recycler = carousel.requireView().findViewById<RecyclerView>(R.id.recycler_tickets)
        // The pages are built on the computation scheduler and handed back to the main thread.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if ((recycler.adapter?.itemCount ?: 0) > 0) return@repeat
            Thread.sleep(20)
        }
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 480, 800)
        ShadowLooper.idleMainLooper()
        return carousel
    }

    @Test
    fun showsEachTicketOfTheGroupWithItsBarcodeAndSellsOrSendsThem() {
        val carousel = open(ticketId = null)
        val recycler = carousel.requireView().findViewById<RecyclerView>(R.id.recycler_tickets)
        assertEquals(2, recycler.adapter!!.itemCount)

        val page = recycler.getChildAt(0) as TicketsCarouselItemView
        val barcode = (0 until page.msv.childCount).map { page.msv.getChildAt(it) }
            .last { it.visibility == View.VISIBLE }
            .findViewById<ImageView>(R.id.barcode)
        assertNotNull(barcode.drawable)
        assertEquals("Ticket 1 of 2", page.positionText.text.toString())
        assertEquals(listOf("shown t1"), events)

        val bar = carousel.requireView().findViewById<com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselSellSendBarView>(R.id.view_sell_send_bar)
        bar.sendButton.performClick()
        val send = fixture.screens.single() as DayOfEventScreen.Send
        assertEquals(listOf("t1", "t2"), send.tickets.map { it.id })
    }
}
