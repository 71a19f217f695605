package com.galrotro.android.dayofevent.transfer.accept

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.vault.PaymentCardVault
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.transfers.R
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.UUID
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.galrotro.GalroTroStubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferAcceptFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val stub = GalroTroStubServer("client-1")
    private val server = MockWebServer()
    private val updates = DayOfEventUpdateNotifierImpl()
    private val events = mutableListOf<String>()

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

    /** The my tickets screen that the accept screen is added over; the SDK's fragment graph builds its component. */
    class Host : Fragment(), ComponentProvider {
        var hostComponent: Any? = null
        override fun getComponent(): Any? = hostComponent

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun open(transfer: Transfer, cards: List<PaymentMethod>): TransferAcceptFragment {
        val v1 = rx.schedulers.Schedulers.immediate()
        val schedulers = RxSchedulerFactoryImpl(v1, v1, v1, v1, v1, v1, v1, v1)
        val schedulers2 = proxy<RxSchedulerFactory2> { Schedulers.trampoline() }
        val signedIn = proxy<AuthController> { if (it == "isLoggedIn") true else error("unexpected $it") }
        val store = proxy<RxPaymentMethodsStore> { if (it == "list") Single.just(cards) else error("unexpected $it") }
        val component = object : TransferAcceptFragmentComponent {
            override fun inject(transferAcceptFragment: TransferAcceptFragment) = with(transferAcceptFragment) {
                logger = SystemOutLogger()
                resourcesHelper = ResourcesHelper(this@TransferAcceptFragmentTest.context)
                authController = proxy<AuthLogoutController> { error("unexpected $it") }
                rxBinder = RxBinder(v1, v1, RxBinder.BinderTracker.NOOP)
                coreGalroTroApi = apiFor(8)
                dayOfEventUpdateNotifier = updates
                rxSchedulerFactory = schedulers
                cardVault = proxy<PaymentCardVault> { error("unexpected $it") }
                paymentMethodsPresenter = TransferAcceptFragmentModule().provideTransferAcceptPaymentMethodsPresenter(schedulers, schedulers2, signedIn, store, SystemOutLogger())
                navigator = proxy<DayOfEventNavigator> { events += it; null }
                analytics = object : TransferAcceptAnalytics {
                    override fun onTransferAccepted(transferId: String) { events += "accepted $transferId" }
                    override fun onTransferDeclined(transferId: String) { events += "declined $transferId" }
                }
            }
        }
        val host = Host().apply {
            hostComponent = object : TransferAcceptFragmentComponentProvider {
                override fun transferAcceptFragmentComponentBuilder() = object : TransferAcceptFragmentComponent.Builder {
                    override fun build() = component
                }
            }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val content = MyTicketsBuzzfeedContentTransferIncoming(data = MyTicketsBuzzfeedContentTransferIncoming.Data(transferId = transfer.id, signature = transfer.signature, eventId = transfer.eventId, senderName = "Pat Fan"))
        val fragment = TransferAcceptFragment.newInstance(content)
        host.childFragmentManager.beginTransaction().add(host.requireView().id, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    private fun send(): Transfer = apiFor(7).sendTransfer(TransferRequest("g1", listOf("t2"), TransferRecipient(username = "friend"))).toBlocking().value().transfer!!

    private fun card() = PaymentMethod().apply { token = "card-1"; lastFourDigits = "4242" }

    private fun statusOf(transfer: Transfer) =
        apiFor(7).transfers(false, null, null, TransferType.ALL, 100, 1, null).toBlocking().value().transfers.single { it.id == transfer.id }.status!!.status

    private fun TransferAcceptFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun acceptedTicketsMoveToTheRecipientAndTheScreenCloses() {
        val transfer = send()
        val notified = updates.updates.test()
        val screen = open(transfer, listOf(card()))
        assertEquals("Pat Fan sent you tickets", screen.text(R.id.title_text_view))
        assertEquals("Paid with the card ending in 4242", screen.text(R.id.payment_method_text_view))

        screen.requireView().findViewById<Button>(R.id.accept_button).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("accepted", statusOf(transfer))
        val friendsTickets = apiFor(8).eventTickets("e1", null).toBlocking().value()
        assertEquals(listOf("t2"), friendsTickets.ticketGroups!!.data!!.flatMap { group -> group.tickets.map { it.id } })
        notified.assertValues(setOf("e1"))
        assertEquals(listOf("accepted ${transfer.id}", "back"), events)
    }

    @Test
    fun declinedTransferEndsAndTheScreenCloses() {
        val transfer = send()
        val screen = open(transfer, emptyList())

        screen.requireView().findViewById<Button>(R.id.decline_button).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("declined", statusOf(transfer))
        assertEquals(listOf("declined ${transfer.id}", "back"), events)
    }

    @Test
    fun withoutACardNothingIsAcceptedAndTheScreenAsksForOne() {
        val transfer = send()
        val screen = open(transfer, emptyList())

        screen.requireView().findViewById<Button>(R.id.accept_button).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("Add a card to accept these tickets.", screen.text(R.id.error_text_view))
        assertEquals("pending", statusOf(transfer))
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun aTransferNoLongerPendingFailsVisiblyAndTheScreenStays() {
        val transfer = send()
        apiFor(7).cancelTransfer(transfer.id).toBlocking().value()
        val screen = open(transfer, listOf(card()))

        screen.requireView().findViewById<Button>(R.id.accept_button).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("The transfer could not be answered. Please try again.", screen.text(R.id.error_text_view))
        assertEquals("cancelled", statusOf(transfer))
        assertEquals(true, screen.requireView().findViewById<Button>(R.id.accept_button).isEnabled)
        assertEquals(emptyList<String>(), events)
    }
}
