package com.galrotro.android.dayofevent.ticketsale

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.messaging.message.MarketplaceMessageRouter
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.sdk.sale.MarketplaceControllerImpl
import com.galrotro.android.sdk.sale.MarketplaceNotifier
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.contract.navigation.Navigator
import com.galrotro.domain.common.constraint.ProtectedString
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.UUID
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import rx.schedulers.Schedulers
import stubs.galrotro.GalroTroStubServer

/**
 * The ticket sale screen with the SDK's marketplace controller against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketSaleFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val stub = GalroTroStubServer("client-1")
    private val server = MockWebServer()
    private val events = mutableListOf<String>()

    /** The screen that holds the sale form and injects it. */
    class Host : Fragment(), ComponentProvider {
        var injector: TicketSaleFragment.Injector? = null
        override fun getComponent(): Any? = injector

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> quiet(type: Class<T>, answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, args -> answer(method.name, args) } as T

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        stub.addUser(GalroTroStubServer.User(8, "other", "Sam", "Other"))
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00"), GalroTroStubServer.Ticket("t2", "B2", "00")), ownerId = 7))
        server.dispatcher = stub
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun api(userId: Int): SdkApiImpl {
        val token = AccessToken(ProtectedString(stub.issueToken(userId)))
        val auth = quiet(AuthController::class.java) { name, _ -> if (name == "authUserUpdates") Observable.never<Any>() else token }
        return SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, auth, io.reactivex.schedulers.Schedulers.trampoline(), SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(auth), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        )
    }

    private fun open(userId: Int): TicketSaleFragment {
        val immediate = Schedulers.immediate()
        val rx1 = RxSchedulerFactoryImpl(immediate, immediate, immediate, immediate, immediate, immediate, immediate, immediate)
        val network = quiet(NetworkStatusService::class.java) { _, _ -> Single.just(NetworkStatus.CONNECTED) }
        val marketplace = MarketplaceControllerImpl(
            SystemOutLogger(), quiet(MarketplaceNotifier::class.java), quiet(MarketplaceMessageRouter::class.java), network, rx1, api(userId), DayOfEventUpdateNotifierImpl(),
        )
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme) }.setup().get()
        val holder = Host()
        holder.injector = object : TicketSaleFragment.Injector {
            override fun inject(fragment: TicketSaleFragment) {
                fragment.logger = SystemOutLogger()
                fragment.authController = quiet(AuthLogoutController::class.java) { _, _ -> events += "logged out"; null }
                fragment.marketplaceController = marketplace
                fragment.rxPaymentMethodsStore = quiet(RxPaymentMethodsStore::class.java)
                fragment.rxBinder = RxBinder(immediate, immediate, quiet(RxBinder.BinderTracker::class.java))
                fragment.analytics = object : TicketSaleAnalytics {
                    override fun onListingError(ticketGroupId: String, throwable: Throwable) {
                        events += "listing error $ticketGroupId"
                    }
                }
                fragment.rxSchedulerFactory = rx1
                fragment.navigator = quiet(DayOfEventNavigator::class.java) { name, _ -> events += name; null }
                fragment.payoutUpdateNavigator = quiet(Navigator::class.java)
                fragment.imageLoader = quiet(SgImageLoader::class.java)
                fragment.crashReporter = quiet(CrashReporter::class.java)
            }
        }
        host.supportFragmentManager.beginTransaction().add(holder, "host").commitNow()
        val tickets = listOf(EventTicket("t1"), EventTicket("t2"))
        val sale = TicketSaleFragment.newInstance(
            parent = EventTicketsResponse(eventId = "e1"),
            ticketGroup = EventTicketGroup("g1", "e1", tickets = tickets),
            ticketGroupId = "g1",
            ticket = tickets,
            meta = null,
            optimisticListing = null,
        )
        holder.childFragmentManager.beginTransaction().add(holder.requireView().id, sale).commitNow()
        ShadowLooper.idleMainLooper()
        return sale
    }

    @Test
    fun listsTheGroupsTicketsAtTheTypedPriceToTheUsersPayoutMethod() {
        val payout = api(7).addPayoutMethod(PayoutMethodRequest().apply {
            payoutMethodFundingType = PayoutMethodFundingType.EMAIL
            email = "pat@example.com"
        }).toBlocking().value().payoutMethod!!
        val sale = open(7)
        assertEquals("pat@example.com", sale.payoutText.text.toString())
        assertFalse("no price yet", sale.listButton.isEnabled)

        sale.priceInput.setText("25")
        assertTrue(sale.listButton.isEnabled)
        sale.listButton.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("back"), events)
        val listing = api(7).marketplaceListings(10, 1).toBlocking().value().listings.single()
        assertEquals("g1", listing.ticketGroupId)
        assertEquals(2, listing.quantity)
        assertEquals(0, java.math.BigDecimal("25").compareTo(listing.pricingStrategy!!.pricePerTicket))
        assertEquals(payout.id, sale.selectedPayoutMethodId)
    }

    @Test
    fun aListingTheServerRefusesKeepsTheFormOpenWithAMessage() {
        api(8).addPayoutMethod(PayoutMethodRequest().apply {
            payoutMethodFundingType = PayoutMethodFundingType.EMAIL
            email = "sam@example.com"
        }).toBlocking().value()
        stub.groups.getValue("g1").ownerId = 8
        val sale = open(8)
        stub.groups.getValue("g1").ownerId = 7

        sale.priceInput.setText("25")
        sale.listButton.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("listing error g1"), events)
        assertTrue(sale.listButton.isEnabled)
        assertEquals(context.getString(R.string.sg_ticket_sale_error), sale.messageText.text.toString())
    }
}
