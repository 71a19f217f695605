/*
 * Exercises the marketplace controller in two ways. The first two tests use the controller from
 * the SDK's graph against a stub in which user 7 owns group g1 of two tickets. They check a
 * listing's create, reprice and close, the update signals each change sends, and that the stub's
 * refusals come back as HttpException. The last test builds the controller by hand from reflection
 * proxies and feeds sale messages through a subject, checking that one failed sale fetch does not
 * stop later sales from being published.
 */
package com.galrotro.android.sdk.sale

import android.app.Application
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.messaging.message.MarketplaceMessageRouter
import com.galrotro.android.messaging.message.MessageMarketplaceSale
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.SdkScreens
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.MarketplaceListingRequest
import com.galrotro.api.model.sales.MarketplaceSaleResponse
import com.galrotro.api.model.sales.PricingStrategyRequest
import com.galrotro.api.model.sales.Sale
import com.galrotro.domain.common.model.event.Event
import java.io.IOException
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import rx.Single
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import stubs.galrotro.GalroTroStubServer

/** A user's listing, through the marketplace controller of the SDK's graph as its sale screens reach it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketSaleTest {
    private val stub = GalroTroStubServer(SdkScreens.CLIENT_ID)
    private val screens = SdkScreens(stub, AuthUser(id = 7, username = "fan"))
    private lateinit var controller: MarketplaceController

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        // Two tickets, t0 and t1, owned by user 7: enough for a listing of 2 but not 3.
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", MutableList(2) { GalroTroStubServer.Ticket("t$it", "B$it", "00") }, ownerId = 7))
        screens.signIn()
        controller = SdkComponentManager.getSdkComponent().marketplaceController
    }

    @After
    fun tearDown() = screens.stop()

    private fun <T> rx.Observable<T>.await(): T = screens.await(this)

    @Test
    fun listingIsCreatedRepricedAndClosed() {
        // Subscribed before any change, so every refresh signal is counted.
        val notified = SdkComponentManager.getSdkComponent().dayOfEventUpdateNotifier().updates.test()
        val listing = controller.createListing(MarketplaceListingRequest("g1", 2, BigDecimal("40.00"))).await()
        assertEquals(2, listing.quantity)
        // compareTo ignores scale, so 40.00 and 40 count as equal, where equals would not.
        assertEquals(0, BigDecimal("40").compareTo(listing.pricingStrategy!!.pricePerTicket))

        val repriced = controller.changeListingPricing(listing.id!!, PricingStrategyRequest(BigDecimal("35.50"))).await()
        assertEquals(0, BigDecimal("35.5").compareTo(repriced.pricePerTicket))
        assertEquals(listOf(listing.id), controller.listings(20, 1).await().map { it.id })

        val closed = controller.closeListing(listing.id!!).await()
        assertEquals("closed", closed.status)
        // Each change tells the ticket repositories to refresh.
        notified.awaitCount(3)
        assertEquals(3, notified.valueCount())
    }

    @Test
    fun serverRefusalsReachTheCaller() {
        // Asking for 3 tickets when the group holds 2 is refused with status 422, which surfaces
        // as retrofit's HttpException.
        val tooMany = runCatching { controller.createListing(MarketplaceListingRequest("g1", 3, BigDecimal.TEN)).await() }
        assertEquals(422, (tooMany.exceptionOrNull() as HttpException).code())
        val listing = controller.createListing(MarketplaceListingRequest("g1", 1, BigDecimal.TEN)).await()
        controller.closeListing(listing.id!!).await()
        // A closed listing can no longer be repriced.
        val afterClose = runCatching { controller.changeListingPricing(listing.id!!, PricingStrategyRequest(BigDecimal.ONE)).await() }
        assertTrue(afterClose.exceptionOrNull() is HttpException)
    }

    @Test
    fun aFailedSaleFetchLeavesLaterSalesNotified() {
        val messages = PublishSubject.create<MessageMarketplaceSale>()
        val published = mutableListOf<String?>()
        val notifier = object : MarketplaceNotifier {
            override fun publishMarketplaceSaleNotification(sale: Sale) { published += sale.id }
        }
        // Every call on this api is answered by its first argument. s1 fails as if offline, and
        // any other id returns a sale with that id.
        val api = proxy<CoreGalroTroApi> { _, args ->
            if (args!![0] == "s1") Single.error<MarketplaceSaleResponse>(IOException("offline"))
            else Single.just(MarketplaceSaleResponse(Sale(id = args[0] as String, event = Event(1, "Show", null, null))))
        }
        // Only observeMarketplaceSales yields the test's messages; every other router stream is
        // empty.
        val router = proxy<MarketplaceMessageRouter> { name, _ -> if (name == "observeMarketplaceSales") messages else rx.Observable.empty<Any>() }
        // Built directly from proxies, and initialize starts it listening to the router. The
        // logger proxy returns null from every call. The scheduler proxy hands out immediate
        // schedulers, so fetches run on this thread.
        MarketplaceControllerImpl(proxy<Logger> { _, _ -> null }, notifier, router, null, proxy<RxSchedulerFactory> { _, _ -> Schedulers.immediate() }, api, DayOfEventUpdateNotifierImpl())
            .initialize()

        messages.onNext(MessageMarketplaceSale("s1"))
        messages.onNext(MessageMarketplaceSale("s2"))
        // The error from s1's fetch does not end the stream, so s2 is still published.
        assertEquals(listOf("s2"), published)
    }

    /**
     * Builds a JDK dynamic proxy of interface T. Each method call is answered by the lambda with
     * the method's name and arguments, and args is null for methods that take none.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T
}
