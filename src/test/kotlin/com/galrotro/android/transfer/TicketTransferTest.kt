/*
 * Runs a ticket transfer between two users through the transfers controller from the SDK's
 * component, against MockWebServer dispatching to the stub. User 7 owns group g1 of event e1 with
 * two tickets and sends one by username. User 8, signed in by switching the auth controller's
 * credentials, accepts it. The test then checks the status strings, the events the day-of-event
 * notifier reported, and the recipient's tickets for the event.
 */
package com.galrotro.android.transfer

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRequest
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import rx.Observable
import rx.observers.TestSubscriber
import stubs.galrotro.GalroTroStubServer

/** The SDK's transfers controller as its graph hands it out, the SDK started as the app starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketTransferTest {
    private val clientId = "YOUR_GALROTRO_CLIENT_ID"
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val stub = GalroTroStubServer(clientId)
    private val server = MockWebServer()

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        stub.addUser(GalroTroStubServer.User(8, "friend", "Sam", "Friend"))
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00"), GalroTroStubServer.Ticket("t2", "B2", "00")), ownerId = 7))
        server.dispatcher = stub
        // Port 8080 is the same one SdkScreens starts on; start throws if the port is taken,
        // failing the test in setup.
        server.start(8080)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        GalroTroBuilder(context).setClientId(clientId).setInstanceName("mls").setRedirectUri(Uri.parse("sg-mls://oauth")).build()
    }

    @After
    fun tearDown() {
        // The SDK's graph outlives the test; the next test starts signed out.
        SdkComponentManager.getSdkComponent().bridgingContainer.authController.setAuthCredentials(null, null)
        server.shutdown()
    }

    /** The controller of the SDK signed in as [userId]. */
    private fun controllerFor(userId: Int): SdkTransfersController {
        // getValue throws if the stub has no such user.
        val user = stub.users.getValue(userId)
        SdkComponentManager.getSdkComponent().bridgingContainer.authController
            .setAuthCredentials(AccessToken(ProtectedString(stub.issueToken(userId))), AuthUser(id = userId, username = user.username, firstName = user.firstName, lastName = user.lastName))
        // The controller is fetched after the credentials change; the user it acts as comes from
        // those credentials in the shared component.
        return SdkComponentManager.getSdkComponent().transfersController()
    }

    /** The controller answers on the main thread, so the test's main looper runs until it has. */
    private fun <T> Observable<T>.await(): T {
        val subscriber = TestSubscriber<T>()
        subscribe(subscriber)
        val deadline = System.currentTimeMillis() + 5_000
        // Loops every 10 ms until a value or an error arrives or 5 seconds pass. assertNoErrors
        // then rethrows a failure, and single() fails on a timeout with no value.
        while (subscriber.onNextEvents.isEmpty() && subscriber.onErrorEvents.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        subscriber.assertNoErrors()
        return subscriber.onNextEvents.single()
    }

    @Test
    fun sentTicketMovesToTheRecipientWhoAccepts() {
        // Subscribing before the send records every update the send and the accept publish.
        val notified = SdkComponentManager.getSdkComponent().dayOfEventUpdateNotifier().updates.test()
        val sent = controllerFor(7).send(TransferRequest("g1", listOf("t2"), TransferRecipient(username = "friend"))).await()
        assertEquals("pending", sent.status!!.status)

        val accepted = controllerFor(8).accept(sent, "", emptyList()).await()
        assertEquals("accepted", accepted.status!!.status)
        // Exactly two updates arrive, each naming event e1 alone.
        notified.assertValues(setOf("e1"), setOf("e1"))

        val api = SdkComponentManager.getSdkComponent().coreGalroTroApi()
        // User 8 is still signed in from the accept, so this reads the recipient's tickets for e1.
        val friendsTickets = api.eventTickets("e1", null).toBlocking().value()
        // Only t2 appears across all of the recipient's groups.
        assertEquals(listOf("t2"), friendsTickets.ticketGroups!!.data!!.flatMap { group -> group.tickets.map { it.id } })
    }
}
