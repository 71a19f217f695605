/*
 * Tests the rules held by the view models behind selling, sharing and the no-upcoming-events
 * screen, built from Koin after a local sign-in rather than through activities. signedInOrder sets
 * up the stub account and order, stores the profile and returns the order's unique id, which the
 * Koin parameters of the sell and share models take. The cases cover the two-step sell form,
 * ticket conversion and its polling, the add-card state rule, share validation and the
 * empty-screen mode.
 */
package com.belrelia.sdk.ui.content.tickets

import android.app.Application
import android.os.Looper
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.AXSUI
import com.belrelia.sdk.ui.content.tickets.upcoming.empty.NoUpcomingEventsViewModel.Mode as NoEventsMode
import com.belrelia.sdk.ui.content.tickets.share.ShareETicketsViewModel
import com.belrelia.sdk.ui.content.tickets.sell.SellTicketsViewModel
import com.belrelia.sdk.ui.content.tickets.sell.SellTicketsViewModel.ConversionStatus
import com.belrelia.sdk.ui.content.tickets.sell.SellTicketsViewModel.Mode
import com.belrelia.sdk.ui.content.tickets.sell.cards.add.AddCreditCardViewModel
import com.belrelia.sdk.ui.content.tickets.upcoming.empty.NoUpcomingEventsViewModel
import com.belrelia.sdk.models.AXSOrderHistory
import com.belrelia.sdk.usecases.user.tickets.ReloadOrderHistory
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer
import java.time.Duration

/** The rules of the sell, share and no-upcoming-events screens, on the SDK against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SellRulesTest {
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

    /** A signed-in user (linked to a mobile ID account unless [linked] is false) with one order; its unique id. */
    private fun signedInOrder(seats: Int, system: String = "FlashSeats", linked: Boolean = true): String {
        startSdk()
        AXSSDK.plugin(AXSUI)
        val account = stub.addAccount("fan@example.com", "secret")
        stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 7 * 86_400_000L, seats, system)
        stub.tokens["tok"] = account.userId
        storeSignedInProfile(account.userId, account.email, "tok",
            AXSFlashUser(account.memberId, account.mobileId, AXSRegionData.US, "tok").takeIf { linked })
        return runBlocking { AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request()).data!!.history.orders.single().uniqueOrderId }
    }

    /**
     * Gets a sell model for the order from Koin and fails the test at once unless loadOrder
     * reports success.
     */
    private fun sellModel(orderId: String): SellTicketsViewModel =
        AXSSDK.koin.run {
            get<SellTicketsViewModel> { parametersOf(orderId) }
        }.also { assertTrue(it.loadOrder()) }

    @Test
    fun withThreeTicketsSelectionAndDetailsAreSeparateStepsEachCheckedOnItsOwn() {
        val model = sellModel(signedInOrder(seats = 3))
        assertEquals(Mode.TicketsOnly, model.mode.value)
        assertFalse(model.isValid.value)
        model.changeTicketSelection(model.availableTickets.first())
        assertTrue(model.isValid.value)

        assertTrue(model.openNextMode())
        assertEquals(Mode.DetailsOnly, model.mode.value)
        // The details step starts invalid even though a ticket is chosen, so validity is judged
        // per step.
        assertFalse(model.isValid.value)
        model.pricePerTicket.value = 30f
        model.expirationType.value = AXSOfferListing.ExpirationFormat.OneWeekFromNow
        model.splitType.value = AXSOfferListing.SplitFormat.AnyNumber
        assertTrue(model.isValid.value)
        // openNextMode returns false from the details step, the last one.
        assertFalse(model.openNextMode())

        assertTrue(model.openPreviousMode())
        assertEquals(Mode.TicketsOnly, model.mode.value)
        // Calling changeTicketSelection again with the same ticket deselects it, so no ticket is
        // left and the step is invalid.
        model.changeTicketSelection(model.availableTickets.first())
        assertFalse(model.isValid.value)
    }

    @Test
    fun conversionFailsAtOnceWhenRefusedAndCountsOnlyOnceEveryTicketIsConverted() {
        val model = sellModel(signedInOrder(seats = 2, system = "VT-1"))
        // An order on the VT-1 system needs converting before it can be sold.
        assertTrue(model.conversionRequired)
        stub.conversionAvailable = false
        model.availableTickets.forEach { model.changeTicketSelection(it) }

        model.convertTicketsToDigital()
        settle { model.conversionStatus.data != null }
        assertEquals(ConversionStatus.Failed, model.conversionStatus.data)
        // When the stub refuses, the status endpoint is never polled; the failure comes from the
        // first call.
        assertTrue(stub.requests.none { it.path!!.contains("/tickets/convert/status") })

        stub.conversionAvailable = true
        // The earlier Failed status is cleared before the retry, so the next non-null status comes
        // from the new run.
        model.clearConversionStatus()
        model.convertTicketsToDigital()
        // The first check finds one ticket of two converted; the next, five seconds later, both.
        settle { stub.requests.any { it.path!!.contains("/tickets/convert/status") } }
        // A partial result leaves the status unset rather than reporting a count.
        assertNull(model.conversionStatus.data)
        // Moving the main looper's clock five seconds ahead lets the next status check run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        settle { model.conversionStatus.data != null }
        assertEquals(ConversionStatus.Converted(listOf("101", "102")), model.conversionStatus.data)
    }

    @Test
    fun aStateIsRequiredOnlyWhereTheCountryHasSubdivisionsAndANewCountryClearsIt() {
        val orderId = signedInOrder(seats = 1)
        // The model is built directly, with its four dependencies resolved from Koin by the
        // constructor's parameter types.
        val model = AXSSDK.koin.let { AddCreditCardViewModel(orderId, it.get(), it.get(), it.get(), it.get()) }
        settle { model.countries.data != null }
        // The first three countries the model loads are taken as the United States, Canada and
        // Sweden, in that order.
        val (us, canada, sweden) = model.countries.data!!
        assertEquals(us, model.selectedCountry.value)
        model.cardNumber.value = "4111111111111111"
        model.nameOnCard.value = "Ann Lee"
        model.expirationDate.value = AddCreditCardViewModel.ExpirationDate(12, 2030)
        model.securityCode.value = "123"
        model.address1.value = "1 Main St"
        model.city.value = "Springfield"
        model.zipCode.value = "62701"
        // Every field but the state is filled, and the United States has states, so the form is
        // not ready.
        assertFalse(model.inputForm.isReady)

        model.selectState(us.states.first())
        // Choosing the already selected country again keeps the chosen state.
        model.selectCountry(us)
        assertTrue(model.inputForm.isReady)
        model.selectCountry(canada)
        // Switching to another country with states clears the state and makes the form not ready
        // again.
        assertNull(model.selectedState.value)
        assertFalse(model.inputForm.isReady)
        model.selectCountry(sweden)
        // Sweden needs no state, so the form is ready with none chosen.
        assertTrue(model.inputForm.isReady)
    }

    @Test
    fun sharingNeedsATicketBothNamesAndAWellFormedAddress() {
        val orderId = signedInOrder(seats = 2, system = "VT-1")
        val model = AXSSDK.koin.run {
            get<ShareETicketsViewModel> { parametersOf(orderId) }
        }
        model.changeTicketSelection(model.availableTickets.first(), true)
        model.firstName.value = "Bo"
        model.lastName.value = "Ek"
        // An address with no dot in its domain is not accepted.
        model.email.value = "bo@example"
        assertFalse(model.isValid.value)
        model.email.value = "bo@example.com"
        assertTrue(model.isValid.value)
        model.changeTicketSelection(model.availableTickets.first(), false)
        assertFalse(model.isValid.value)
    }

    @Test
    fun noUpcomingEventsModeFollowsLoadingConnectivityCacheAndTheLinkedAccount() {
        signedInOrder(seats = 1, linked = false)
        val history = AXSOrderHistory(emptyList(), time = System.currentTimeMillis())
        // Builds a new model for each case and returns the mode set by updateMode.
        fun mode(isLoading: Boolean, cached: AXSOrderHistory?, online: Boolean) =
            NoUpcomingEventsViewModel(AXSSDK.koin.get(), AXSSDK.koin.get()).apply { updateMode(isLoading, cached, online) }.mode
        assertEquals(NoEventsMode.NoInternet, mode(isLoading = true, cached = null, online = false))
        // Without a linked mobile ID account, cached history with no orders gives the plain
        // no-events mode even offline.
        assertEquals(NoEventsMode.NoEvents, mode(isLoading = false, cached = history, online = false))

        resetSdk()
        signedInOrder(seats = 1)
        // With a linked account, loading offline with no cache gives the mobile ID mode instead of
        // the no-internet one.
        assertEquals(NoEventsMode.MobileId, mode(isLoading = true, cached = null, online = false))
        assertEquals(NoEventsMode.FSNoInternet, mode(isLoading = false, cached = null, online = false))
        assertEquals(NoEventsMode.FSNoEvents, mode(isLoading = false, cached = history, online = true))
    }
}
