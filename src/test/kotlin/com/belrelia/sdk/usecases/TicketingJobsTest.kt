/*
 * Covers use cases that read or change data on the ticketing stub: sign-in, order history and its
 * cache, the notification inbox, legal pages by locale, search, event listings, the home feed,
 * locations, artists and venues. setUp starts the stub and the SDK for each test, and tearDown
 * shuts the server down and resets the SDK. Tests first seed the stub with accounts and orders,
 * whose events the catalogue and search calls then return. They call use cases either from Koin or
 * through AXSSDK facades such as search, events and location, and assert on titles and names in
 * the order returned.
 */
package com.belrelia.sdk.usecases

import android.app.Application
import com.belrelia.sdk.api.models.user.auth.AXSSignInError
import com.belrelia.sdk.api.models.user.auth.AuthStatus
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.models.AXSSearchCategory
import com.belrelia.sdk.models.ticketing.AXSTicketingCategory
import com.belrelia.sdk.usecases.content.events.GetEventByCategories
import com.belrelia.sdk.usecases.content.events.GetEventById
import com.belrelia.sdk.usecases.content.events.GetEventsByDateRange
import com.belrelia.sdk.usecases.content.events.GetEventsForVenue
import com.belrelia.sdk.usecases.content.events.GetHomeEvents
import com.belrelia.sdk.usecases.content.events.rescheduled.GetRescheduledEventsForCategory
import com.belrelia.sdk.usecases.location.GetLocationById
import com.belrelia.sdk.usecases.location.GetLocationsByKeyword
import com.belrelia.sdk.usecases.search.SearchArtistsByTerm
import com.belrelia.sdk.usecases.search.SearchEventsByTerm
import com.belrelia.sdk.usecases.search.SearchSuggested
import com.belrelia.sdk.usecases.search.SearchVenuesByTerm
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
import java.util.Date

/**
 * 24 * 60 * 60 * 1000 ms, one day, used to place events relative to now.
 */
private const val DAY = 86_400_000L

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
        // The server issued exactly one token for the sign-in, and the returned access token must
        // be it; a token of another kind becomes null and fails the check.
        assertEquals(stub.tokens.keys.single(), ok.data?.token?.let { (it as? com.belrelia.sdk.api.models.user.auth.AXSTempToken.AccessToken)?.token?.accessToken })

        val wrong = signIn(SignIn.Request("fan@example.com", "nope"))
        // A wrong password leaves data null and puts an AXSSignInError flagged invalidCredentials
        // in the error.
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
        // Two seats give tickets with seat labels "1" and "2" in that order.
        assertEquals(listOf("1", "2"), order.tickets.map { it.seat })
        assertEquals(account.memberId, order.memberId)
        // The reload stores the history in the cache, so the cached read returns the same orders.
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
        // Both stored notifications start unread.
        assertEquals(2, AXSSDK.koin.get<GetUnreadNotificationsCount>()(GetUnreadNotificationsCount.Request()).data?.count)

        AXSSDK.koin.get<MarkNotificationAsRead>()(MarkNotificationAsRead.Request(list.first()))
        // Marking the first notification as read drops the unread count from 2 to 1.
        assertEquals(1, AXSSDK.koin.get<GetUnreadNotificationsCount>()(GetUnreadNotificationsCount.Request()).data?.count)
    }

    @Test
    fun supportedLocalesGiveTheLegalPagesOfTheDeviceLocale() = runBlocking {
        val legals = AXSSDK.koin.get<GetSupportedLocales>()(GetSupportedLocales.Request()).data!!.legals
        // The expected pages are those for en-US, the locale the test environment reports.
        assertEquals("http://localhost:8765/web/en-US/privacy", legals.privacyUrl)
        assertEquals("http://localhost:8765/web/en-US/terms", legals.termsUrl)
    }

    @Test
    fun searchFindsEventsArtistsAndVenuesEachWithATopMatchOfItsCategory() = runBlocking {
        val account = stub.addAccount("fan@example.com", "secret")
        // Both events share a fixed start time; only the first title contains "live", so the event
        // search returns one result.
        stub.addOrder(account, "Summer Band Live", 1_900_000_000_000L, seats = 1)
        stub.addOrder(account, "Winter Gala", 1_900_000_000_000L, seats = 1)
        stub.artists["A1"] = "Summer Band"
        val events = AXSSDK.search.searchEventsByTerm(SearchEventsByTerm.Request("live", 1, 10, null)).data!!.results
        assertEquals(1, events.total)
        assertEquals(listOf("Summer Band Live"), events.items!!.map { it.title })
        val artists = AXSSDK.search.searchArtistsByTerm(SearchArtistsByTerm.Request("band", 1, 10, null)).data!!.results
        // "Summer Band" is the top artist match for "band", and the single artist result lists
        // "Summer Band Live" as its event.
        assertEquals(listOf("Summer Band"), artists.topMatch!!.map { it.name })
        assertEquals(listOf("Summer Band Live"), artists.items!!.single().events.map { it.title })
        val venues = AXSSDK.search.searchVenuesByTerm(SearchVenuesByTerm.Request("springfield", 1, 10, null)).data!!.results
        // "Main Arena" is expected as the top venue match for "springfield".
        assertEquals(listOf("Main Arena"), venues.topMatch!!.map { it.title })
        val suggested = AXSSDK.search.searchSuggested(SearchSuggested.Request("summer")).data!!.results
        // Suggestions for "summer" list the event before the artist.
        assertEquals(listOf(AXSSearchCategory.Event to "Summer Band Live", AXSSearchCategory.Artist to "Summer Band"), suggested.map { it.category to it.title })
    }

    @Test
    fun eventsComeByCategoryVenueDateRangeAndRescheduling() = runBlocking {
        val account = stub.addAccount("fan@example.com", "secret")
        val now = System.currentTimeMillis()
        stub.venues["V2"] = TicketingServer.Venue("V2", "Harbour Hall", "Portland", "ME", "US", 43.66, -70.26)
        stub.addOrder(account, "Summer Concert", now + DAY, seats = 1).categoryId = 2
        // Cup Final is the only order given an eventStatusId, and it is the one expected among
        // Sport's rescheduled events.
        stub.addOrder(account, "Cup Final", now + 3 * DAY, seats = 1).apply { categoryId = 3; eventStatusId = 4 }
        stub.addOrder(account, "Spring Recital", now + 10 * DAY, seats = 1).apply { categoryId = 2; venueId = "V2" }
        val music = AXSSDK.events.getEventByCategories(GetEventByCategories.Request(listOf(AXSTicketingCategory.Music), 1, 10, null, null, null))
        // The two orders given categoryId 2 are the ones expected under Music, in start order.
        assertEquals(listOf("Summer Concert", "Spring Recital"), music.data!!.events.map { it.title })
        // Only Spring Recital was moved to venue V2.
        assertEquals(listOf("Spring Recital"), AXSSDK.events.getEventForVenue(GetEventsForVenue.Request("V2", 1, 10)).data!!.events.map { it.title })
        // The range ends 7 days from now. Summer Concert (now + 1 day) and Cup Final (now + 3
        // days) fall inside it, and Spring Recital (now + 10 days) does not.
        val week = AXSSDK.events.getEventsByDateRange(GetEventsByDateRange.Request(1, 10, null, Date(now + 7 * DAY), null))
        assertEquals(listOf("Summer Concert", "Cup Final"), week.data!!.events.map { it.title })
        val rescheduled = AXSSDK.events.getRescheduledEventsForCategory(GetRescheduledEventsForCategory.Request(AXSTicketingCategory.Sport, 1, 10, null))
        assertEquals(listOf("Cup Final"), rescheduled.data!!.events.map { it.title })
    }

    @Test
    fun homeFeaturesEventsAndFindsThoseNearTheCallerOrAPlaceFoundByName() = runBlocking {
        val account = stub.addAccount("fan@example.com", "secret")
        val now = System.currentTimeMillis()
        stub.venues["V2"] = TicketingServer.Venue("V2", "Harbour Hall", "Portland", "ME", "US", 43.66, -70.26)
        stub.addOrder(account, "Summer Concert", now + DAY, seats = 1)
        // The eventId of the V2 order is added to the stub's featured list, so only Spring Recital
        // is expected as featured.
        stub.featuredEvents += stub.addOrder(account, "Spring Recital", now + 2 * DAY, seats = 1).apply { venueId = "V2" }.eventId
        // Without coordinates the caller is where its address is (Springfield).
        val home = AXSSDK.events.getHomeEvents(GetHomeEvents.Request(1, 10, null)).data!!
        assertEquals(listOf("Spring Recital"), home.featuredEvents.map { it.title })
        // Summer Concert, with no venue override, is the event expected near the caller; Spring
        // Recital is not.
        assertEquals(listOf("Summer Concert"), home.eventsNearYou.map { it.title })
        // So it is for the SDK's own location of the caller's address, which has no coordinates.
        val here = AXSSDK.location.getLocationByIP(com.belrelia.sdk.usecases.location.GetLocationByIP.Request()).data!!.location
        assertEquals(listOf("Summer Concert"), AXSSDK.events.getHomeEvents(GetHomeEvents.Request(1, 10, here)).data!!.eventsNearYou.map { it.title })

        // "port" must match exactly one place. Its id is a string that is parsed to Long for the
        // lookup by id, and toLong throws if it is not numeric.
        val portland = AXSSDK.location.getLocationsByKeyword(GetLocationsByKeyword.Request("port")).data!!.locations.single()
        assertEquals("Portland", AXSSDK.location.getLocationById(GetLocationById.Request(portland.id!!.toLong())).data!!.location.city)
        // Using Portland as the location brings up Spring Recital, whose venue V2 is in Portland.
        assertEquals(listOf("Spring Recital"), AXSSDK.events.getHomeEvents(GetHomeEvents.Request(1, 10, portland)).data!!.eventsNearYou.map { it.title })
    }

    @Test
    fun eventByIdReadsTheCatalogueEvent() = runBlocking {
        val order = stub.addOrder(stub.addAccount("fan@example.com", "secret"), "Summer Concert", 1_900_000_000_000L, seats = 1)
        val event = AXSSDK.koin.get<GetEventById>()(GetEventById.Request(order.eventId)).data!!.event
        assertEquals("Summer Concert", event.title)
        // The ticket back text is expected exactly as the stub's catalogue serves it for this
        // event.
        assertEquals("Doors open one hour before the show.", event.ticketBack)
    }

    @Test
    fun artistVenueAndLocationComeFromTheCatalogue() = runBlocking {
        stub.addOrder(stub.addAccount("fan@example.com", "secret"), "Summer Band Live", 1_900_000_000_000L, seats = 1)
        stub.artists["A1"] = "Summer Band"
        val artist = AXSSDK.artists.getArtistById(com.belrelia.sdk.usecases.content.artists.GetArtistById.Request("A1")).data!!.artist
        assertEquals(listOf("Summer Band Live"), artist.events.map { it.title })
        // Venue V1 is expected to be served as Main Arena.
        assertEquals("Main Arena", AXSSDK.venues.getVenueById(com.belrelia.sdk.usecases.content.venues.GetVenueById.Request("V1")).data!!.venue.title)
        // The caller's location by IP is expected to be in Springfield.
        assertEquals("Springfield", AXSSDK.location.getLocationByIP(com.belrelia.sdk.usecases.location.GetLocationByIP.Request()).data!!.location.city)
    }
}
