package com.galrotro.android.sdk.sale

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl
import com.galrotro.android.sdk.network.NetworkStatusServiceImpl
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.sdk.sale.utilities.NopMessagingRouter
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.domain.common.constraint.ProtectedString
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.UUID
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.galrotro.GalroTroStubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketSaleTest {
    private val stub = GalroTroStubServer("client-1")
    private val server = MockWebServer()
    private val updates = DayOfEventUpdateNotifierImpl()
    private lateinit var controller: MarketplaceControllerImpl

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", MutableList(2) { GalroTroStubServer.Ticket("t$it", "B$it", "00") }, ownerId = 7))
        server.dispatcher = stub
        server.start()
        val token = AccessToken(ProtectedString(stub.issueToken(7)))
        val tokens = AccessTokenProvider { token }
        val api = SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, tokens, Schedulers.trampoline(), SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(tokens), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        )
        val context = ApplicationProvider.getApplicationContext<Context>()
        val network = NetworkStatusServiceImpl(context.getSystemService(ConnectivityManager::class.java)!!, Schedulers.computation(), Observable.never<Any>())
        val v1 = rx.schedulers.Schedulers.immediate()
        controller = MarketplaceControllerImpl(
            SystemOutLogger(), object : MarketplaceNotifier {}, NopMessagingRouter, network,
            RxSchedulerFactoryImpl(v1, v1, v1, v1, v1, v1, v1, v1), api, updates,
        )
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun listingIsCreatedRepricedAndClosed() {
        val notified = updates.updates.test()
        val listing = controller.createListing(MarketplaceListingRequest("g1", 2, BigDecimal("40.00"))).toBlocking().single()
        assertEquals(2, listing.quantity)
        assertEquals(0, BigDecimal("40").compareTo(listing.pricingStrategy!!.pricePerTicket))

        val repriced = controller.changeListingPricing(listing.id!!, PricingStrategyRequest(BigDecimal("35.50"))).toBlocking().single()
        assertEquals(0, BigDecimal("35.5").compareTo(repriced.pricePerTicket))
        assertEquals(listOf(listing.id), controller.listings(20, 1).toBlocking().single().map { it.id })

        val closed = controller.closeListing(listing.id!!).toBlocking().single()
        assertEquals("closed", closed.status)
        // Each change tells the ticket repositories to refresh.
        assertEquals(3, notified.valueCount())
    }

    @Test
    fun serverRefusalsReachTheCaller() {
        val tooMany = runCatching { controller.createListing(MarketplaceListingRequest("g1", 3, BigDecimal.TEN)).toBlocking().single() }
        assertEquals(422, (tooMany.exceptionOrNull() as HttpException).code())
        val listing = controller.createListing(MarketplaceListingRequest("g1", 1, BigDecimal.TEN)).toBlocking().single()
        controller.closeListing(listing.id!!).toBlocking().single()
        val afterClose = runCatching { controller.changeListingPricing(listing.id!!, PricingStrategyRequest(BigDecimal.ONE)).toBlocking().single() }
        assertTrue(afterClose.exceptionOrNull() is HttpException)
    }
}
