package com.belrelia.sdk.usecases

import android.app.Application
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.api.models.user.auth.AuthStatus
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.usecases.content.events.GetEventById
import com.belrelia.sdk.usecases.locales.GetSupportedLocales
import com.belrelia.sdk.usecases.notifications.GetNotifications
import com.belrelia.sdk.usecases.notifications.GetUnreadNotificationsCount
import com.belrelia.sdk.usecases.notifications.MarkNotificationAsRead
import com.belrelia.sdk.usecases.user.auth.SignIn
import com.belrelia.sdk.usecases.user.tickets.GetCachedOrderHistory
import com.belrelia.sdk.usecases.user.tickets.ReloadOrderHistory
import kotlinx.coroutines.runBlocking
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
import stubs.ticketing.TicketingServer

/** The SDK jobs that talk to the ticketing API, each run from AXSSDK.init against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketingJobsTest {

    private lateinit var server: MockWebServer
    private lateinit var stub: TicketingServer

    @Before
    fun setUp() {
        startTicketingServer().let { server = it.first; stub = it.second }
        startSdk()
    }

    @After
    fun tearDown() {
        server.shutdown()
        resetSdk()
    }

    @Test
    fun signInAuthenticatesKnownAccountAndRejectsWrongPassword() = runBlocking {
        stub.addAccount("fan@example.com", "secret")
        val signIn = AXSSDK.koin.get<SignIn>()

        val ok = signIn(SignIn.Request("fan@example.com", "secret"))
        assertEquals(AuthStatus.Authenticated, ok.data?.status)
        assertEquals(stub.tokens.keys.single(), ok.data?.token?.let { (it as? com.belrelia.sdk.api.models.user.auth.AXSTempToken.AccessToken)?.token?.accessToken })

        val wrong = signIn(SignIn.Request("fan@example.com", "nope"))
        assertNull(wrong.data)
        assertTrue((wrong.error?.e as AXSSignInError).invalidCredentials)
    }

    @Test
    fun reloadOrderHistoryParsesOrdersAndCachesThem() = runBlocking {
        val account = stub.addAccount("fan@example.com", "secret")
        stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 86_400_000L, seats = 2)
        stub.tokens["tok"] = account.userId
        storeSignedInProfile(account.userId, account.email, "tok")

        val history = AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request()).data!!.history
        val order = history.orders.single()
        assertEquals("Summer Concert", order.event.title)
        assertEquals(listOf("1", "2"), order.tickets.map { it.seat })
        assertEquals(account.memberId, order.memberId)
        assertEquals(history.orders, AXSSDK.koin.get<GetCachedOrderHistory>()(GetCachedOrderHistory.Request()).data?.orderHistory?.orders)
    }

    @Test
    fun inboxCountsUnreadAndMarksAsRead() = runBlocking {
        val owner = AXSSDK.koin.get<com.belrelia.sdk.usecases.identity.GetCurrentIdentity>()(
            com.belrelia.sdk.usecases.identity.GetCurrentIdentity.Request()).data!!.identity.axsAppId
        stub.notifications += TicketingServer.Notification("n1", owner, "Gates open", "Doors at 6pm")
        stub.notifications += TicketingServer.Notification("n2", owner, "Parking", "Lot B is open")

        val list = AXSSDK.koin.get<GetNotifications>()(GetNotifications.Request(1, 20)).data!!.notifications
        assertEquals(listOf("Gates open", "Parking"), list.map { it.title })
        assertEquals(2, AXSSDK.koin.get<GetUnreadNotificationsCount>()(GetUnreadNotificationsCount.Request()).data?.count)

        AXSSDK.koin.get<MarkNotificationAsRead>()(MarkNotificationAsRead.Request(list.first()))
        assertEquals(1, AXSSDK.koin.get<GetUnreadNotificationsCount>()(GetUnreadNotificationsCount.Request()).data?.count)
    }

    @Test
    fun supportedLocalesGiveTheLegalPagesOfTheDeviceLocale() = runBlocking {
        val legals = AXSSDK.koin.get<GetSupportedLocales>()(GetSupportedLocales.Request()).data!!.legals
        assertEquals("http://localhost:8765/web/en-US/privacy", legals.privacyUrl)
        assertEquals("http://localhost:8765/web/en-US/terms", legals.termsUrl)
    }

    @Test
    fun searchFindsEventsByTitle() = runBlocking {
        val account = stub.addAccount("fan@example.com", "secret")
        stub.addOrder(account, "Summer Concert", 1_900_000_000_000L, seats = 1)
        stub.addOrder(account, "Winter Gala", 1_900_000_000_000L, seats = 1)
        val found = AXSSDK.search.searchEventsByTerm(com.belrelia.sdk.usecases.search.SearchEventsByTerm.Request("concert", 1, 10, null)).data!!.results
        assertEquals(1, found.total)
        assertEquals(listOf("Summer Concert"), found.items!!.map { it.title })
    }

    @Test
    fun eventByIdReadsTheCatalogueEvent() = runBlocking {
        val order = stub.addOrder(stub.addAccount("fan@example.com", "secret"), "Summer Concert", 1_900_000_000_000L, seats = 1)
        val event = AXSSDK.koin.get<GetEventById>()(GetEventById.Request(order.eventId)).data!!.event
        assertEquals("Summer Concert", event.title)
        assertEquals("Doors open one hour before the show.", event.ticketBack)
    }

    @Test
    fun artistVenueAndLocationComeFromTheCatalogue() = runBlocking {
        stub.addOrder(stub.addAccount("fan@example.com", "secret"), "Summer Band Live", 1_900_000_000_000L, seats = 1)
        stub.artists["A1"] = "Summer Band"
        val artist = AXSSDK.artists.getArtistById(com.belrelia.sdk.usecases.content.artists.GetArtistById.Request("A1")).data!!.artist
        assertEquals(listOf("Summer Band Live"), artist.events.map { it.title })
        assertEquals("Main Arena", AXSSDK.venues.getVenueById(com.belrelia.sdk.usecases.content.venues.GetVenueById.Request("V1")).data!!.venue.title)
        assertEquals("Springfield", AXSSDK.location.getLocationByIP(com.belrelia.sdk.usecases.location.GetLocationByIP.Request()).data!!.location.city)
    }
}
