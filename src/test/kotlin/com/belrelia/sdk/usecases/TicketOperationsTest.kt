/*
 * Runs ticket operations for one signed-in account with a single two-seat order. loadOrder seeds
 * the stub with the account and an order for a given ticketing system, maps "tok" to the account
 * and stores the profile with its flash user. It then reloads order history, so each test starts
 * from the order as the SDK parsed it. Each test calls a use case from Koin and checks both the
 * returned order and the stub's stored tickets or refund state. Together they cover transfer and
 * recall, selling and retraction, contiguous seats, refund and donation requests, ticket sharing
 * and the wallet link.
 */
package com.belrelia.sdk.usecases

import android.app.Application
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.models.AXSOfferListing
import com.belrelia.sdk.models.AXSOrder
import com.belrelia.sdk.models.AXSRefund
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.models.AXSTransferRecipient
import com.belrelia.sdk.usecases.user.tickets.GetContiguousTickets
import com.belrelia.sdk.usecases.user.tickets.ReloadOrderHistory
import com.belrelia.sdk.usecases.user.tickets.mobileid.RecallMobileIdTickets
import com.belrelia.sdk.usecases.user.tickets.mobileid.TransferMobileIdTickets
import com.belrelia.sdk.usecases.user.tickets.refund.RequestRefund
import com.belrelia.sdk.usecases.user.tickets.selling.GetSellerFees
import com.belrelia.sdk.usecases.user.tickets.selling.ListTicketsForSale
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer

/** Selling, transfer, recall and refund of tickets, each from AXSSDK.init against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketOperationsTest {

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

    /**
     * Wraps its work in runBlocking so that tests not running in a coroutine can call it too.
     */
    private fun loadOrder(system: String = "FlashSeats"): AXSOrder = runBlocking {
        val account = stub.addAccount("fan@example.com", "secret")
        stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 86_400_000L, seats = 2, system = system)
        stub.tokens["tok"] = account.userId
        storeSignedInProfile(account.userId, account.email, "tok",
            com.belrelia.sdk.models.AXSFlashUser(account.memberId, account.mobileId, com.belrelia.sdk.models.AXSRegionData.US, "tok"))
        // single() fails unless the reload parsed exactly one order.
        AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request()).data!!.history.orders.single()
    }

    @Test
    fun transferForwardsTicketsAndRecallBringsThemBack() = runBlocking {
        val order = loadOrder()
        val recipient = AXSTransferRecipient("friend@example.com", "Kim", "Park")
        val transferred = AXSSDK.koin.get<TransferMobileIdTickets>()(
            TransferMobileIdTickets.Request(order.tickets.take(1), order, recipient, null)).data!!.order
        assertEquals(AXSTicket.Status.Forwarded, transferred.tickets.first().status)
        assertEquals("friend@example.com", stub.orders.single().tickets.first().forwardedTo)

        // Recall is given the freshly reloaded order, whose first ticket reflects the transfer on
        // the server, rather than the pre-transfer copy.
        val reloaded = AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request()).data!!.history.orders.single()
        AXSSDK.koin.get<RecallMobileIdTickets>()(RecallMobileIdTickets.Request(reloaded.tickets.take(1), reloaded))
        assertNull(stub.orders.single().tickets.first().forwardedTo)
    }

    @Test
    fun sellingQuotesFeesAndListsTheTickets() = runBlocking {
        val order = loadOrder()
        val ids = order.tickets.map { it.id }
        // At 50 per ticket for both ticket ids the purchase price is 2 * 50 = 100; the total after
        // the server's fees is compared with 89.2 to within 0.01.
        val fees = AXSSDK.koin.get<GetSellerFees>()(GetSellerFees.Request(50f, ids, order.region)).data!!.fees
        assertEquals(100f, fees.purchasePrice)
        assertEquals(89.2f, fees.totalPrice, 0.01f)

        val listing = AXSSDK.koin.get<ListTicketsForSale>()(ListTicketsForSale.Request(50f, order, ids,
            AXSOfferListing.SplitFormat.AnyNumber, AXSOfferListing.ExpirationFormat.OneWeekFromNow, "Great seats")).data!!
        // Both tickets are expected under the same listing id "L1" on the stub.
        assertEquals(listOf("L1", "L1"), stub.orders.single().tickets.map { it.listingId })
        assertEquals(50f, listing.listing.pricePerTicket)

        AXSSDK.koin.get<com.belrelia.sdk.usecases.user.tickets.selling.RetractListing>()(
            com.belrelia.sdk.usecases.user.tickets.selling.RetractListing.Request(listing.listing, listing.order))
        assertEquals(listOf(null, null), stub.orders.single().tickets.map { it.listingId })
    }

    @Test
    fun contiguousSeatsOfATicketOutsideTheAvailableOnesAreThatTicketAlone() {
        val order = loadOrder()
        val target = order.tickets.first()
        val contiguous = AXSSDK.koin.get<GetContiguousTickets>()(
            GetContiguousTickets.Request(order.tickets.drop(1), target)).data!!.contiguousTickets
        assertEquals(setOf(target), contiguous)
    }

    @Test
    fun refundRequestMarksTheOrderRequested() = runBlocking {
        // This test and the donation test use the "VT-7" system instead of the default
        // "FlashSeats".
        val order = loadOrder(system = "VT-7")
        val refunded = AXSSDK.koin.get<RequestRefund>()(RequestRefund.Request(order.copy(
            refund = AXSRefund(AXSRefund.Status.Available, 0, order.orderDate, true, true)))).data!!.order
        assertEquals(AXSRefund.Status.Requested, refunded.refund?.status)
        assertEquals(1, stub.orders.single().refundStatusId)
    }

    @Test
    fun sharedETicketsAndTheWalletPassOfTheNextEvent() = runBlocking {
        val order = loadOrder()
        val shared = AXSSDK.koin.get<com.belrelia.sdk.usecases.user.tickets.etickets.ShareETickets>()(
            com.belrelia.sdk.usecases.user.tickets.etickets.ShareETickets.Request(order.tickets.take(1), order, "Kim", "Park", "kim@example.com")).data!!.order
        assertEquals(AXSTicket.Status.Shared, shared.tickets.first().status)
        // Sharing turns the first ticket's status to Shared and the stub ticket's statusId to 2.
        assertEquals(2, stub.orders.single().tickets.first().statusId)
        val uri = AXSSDK.koin.get<com.belrelia.sdk.usecases.user.tickets.SaveUpcomingTicketToWallet>()(
            com.belrelia.sdk.usecases.user.tickets.SaveUpcomingTicketToWallet.Request()).data!!.walletUri
        // The wallet URI is expected to point at the stub's web root and end with the stub order's
        // id.
        assertEquals("http://localhost:8765/web/wallet/save/${stub.orders.single().id}", uri)
    }

    @Test
    fun donationRequestMarksTheOrderDonationPending() = runBlocking {
        val order = loadOrder(system = "VT-7")
        val donated = AXSSDK.koin.get<com.belrelia.sdk.usecases.user.tickets.refund.RequestDonation>()(
            com.belrelia.sdk.usecases.user.tickets.refund.RequestDonation.Request(
                order.copy(refund = AXSRefund(AXSRefund.Status.Available, 0, order.orderDate, true, true)),
                com.belrelia.sdk.models.AXSCharity("C1", "Food Bank", null, null))).data!!.order
        assertEquals(AXSRefund.Status.DonationPending, donated.refund?.status)
        // After a donation request the stub's refundStatusId is expected to be 5.
        assertEquals(5, stub.orders.single().refundStatusId)
    }
}
