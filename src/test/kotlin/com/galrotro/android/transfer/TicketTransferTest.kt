package com.galrotro.android.transfer

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl
import com.galrotro.android.sdk.network.NetworkStatusServiceImpl
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRequest
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.UUID
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.galrotro.GalroTroStubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TicketTransferTest {
    private val stub = GalroTroStubServer("client-1")
    private val server = MockWebServer()
    private val updates = DayOfEventUpdateNotifierImpl()

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        stub.addUser(GalroTroStubServer.User(8, "friend", "Sam", "Friend"))
        stub.addGroup(GalroTroStubServer.Group("g1", "e1", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00"), GalroTroStubServer.Ticket("t2", "B2", "00")), ownerId = 7))
        server.dispatcher = stub
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun apiFor(userId: Int): SdkApiImpl {
        val token = AccessToken(ProtectedString(stub.issueToken(userId)))
        val tokens = AccessTokenProvider { token }
        return SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, tokens, Schedulers.trampoline(), SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(tokens), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        )
    }

    private fun controllerFor(userId: Int): SdkTransfersController {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val network = NetworkStatusServiceImpl(context.getSystemService(ConnectivityManager::class.java)!!, Schedulers.computation(), Observable.never<Any>())
        val v1 = rx.schedulers.Schedulers.immediate()
        val unusedAuth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthController::class.java)) { _, _, _ -> null } as AuthController
        return SdkTransfersControllerImpl(apiFor(userId), unusedAuth, updates, network, RxSchedulerFactoryImpl(v1, v1, v1, v1, v1, v1, v1, v1), SystemOutLogger())
    }

    @Test
    fun sentTicketMovesToTheRecipientWhoAccepts() {
        val notified = updates.updates.test()
        val sent = controllerFor(7).send(TransferRequest("g1", listOf("t2"), TransferRecipient(username = "friend"))).toBlocking().single()
        assertEquals("pending", sent.status!!.status)

        val accepted = controllerFor(8).accept(sent, "", emptyList()).toBlocking().single()
        assertEquals("accepted", accepted.status!!.status)
        notified.assertValues(setOf("e1"), setOf("e1"))

        val friendsTickets = apiFor(8).eventTickets("e1", null).toBlocking().value()
        assertEquals(listOf("t2"), friendsTickets.ticketGroups!!.data!!.flatMap { group -> group.tickets.map { it.id } })
        val myTickets = apiFor(7).eventTickets("e1", null).toBlocking().value()
        assertEquals(listOf("t1"), myTickets.ticketGroups!!.data!!.flatMap { group -> group.tickets.map { it.id } })
    }

    @Test
    fun onlyTheRightPartyAnswersAPendingTransfer() {
        val sent = controllerFor(7).send(TransferRequest("g1", listOf("t1"), TransferRecipient(username = "friend"))).toBlocking().single()
        val senderAccepting = runCatching { controllerFor(7).accept(sent, "", emptyList()).toBlocking().single() }
        assertEquals(403, (senderAccepting.exceptionOrNull() as HttpException).code())
        controllerFor(8).decline(sent).toBlocking().single()
        val cancelAfterDecline = runCatching { controllerFor(7).cancel(sent).toBlocking().single() }
        assertEquals(422, (cancelAfterDecline.exceptionOrNull() as HttpException).code())
    }
}
