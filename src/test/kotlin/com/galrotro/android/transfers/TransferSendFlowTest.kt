package com.galrotro.android.transfers

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.transfer.PayoutMethodController
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.social.contacts.ContactsDatabaseImpl
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.android.transfers.recipient.Recipient
import com.galrotro.android.transfers.recipient.TransferRecipientFragment
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel
import com.galrotro.android.transfers.recipient.inject.TransferRecipientComponent
import com.galrotro.android.transfers.recipient.inject.TransferRecipientHost
import com.galrotro.android.transfers.summary.TransferSummaryFragment
import com.galrotro.android.transfers.summary.TransferSummaryViewModel
import com.galrotro.android.transfers.summary.inject.TransferSummaryComponent
import com.galrotro.android.transfers.summary.inject.TransferSummaryHost
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.SdkTheme
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.transfers.TransferType
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class TransferSendFlowTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val stub = GalroTroStubServer("client-1")
    private val server = MockWebServer()
    private val updated = mutableListOf<Long>()

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        stub.addGroup(GalroTroStubServer.Group("g41", "41", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00"), GalroTroStubServer.Ticket("t2", "B2", "00")), ownerId = 7))
        stub.events["41"] = mapOf("id" to 41, "title" to "Night Show", "venue" to mapOf("name" to "Hall", "city" to "Springfield", "state" to "IL"))
        server.dispatcher = stub
        server.start()
        Mavericks.initialize(context, MavericksViewModelConfigFactory(false, EmptyCoroutineContext, Dispatchers.Unconfined, EmptyCoroutineContext))
        SdkTheme.setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme)
    }

    @After
    fun tearDown() = server.shutdown()

    private val api by lazy {
        val token = AccessToken(ProtectedString(stub.issueToken(7)))
        val tokens = AccessTokenProvider { token }
        SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, tokens, Schedulers.trampoline(), SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(tokens), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        )
    }

    /** The SDK screen the send flow opens over; its fragment graph holds the transfer screens' components. */
    class Host : Fragment(), ComponentProvider {
        var hostComponent: Any? = null
        override fun getComponent(): Any? = hostComponent

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    private interface Graph : TransferRecipientHost, TransferSummaryHost

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun graph(): Graph {
        val schedulers = proxy<RxSchedulerFactory2> { Schedulers.trampoline() }
        val repository = TransfersRepository(api, api)
        val listener = object : TransfersListener {
            override fun onTransfersUpdated(eventId: Long) { updated += eventId }
        }
        return object : Graph {
            override fun transferRecipientComponent() = object : TransferRecipientComponent {
                override val factory = object : TransferRecipientViewModel.Factory {
                    override fun create(initialState: TransferRecipientViewModel.State) =
                        TransferRecipientViewModel(initialState, api, ContactsDatabaseImpl(context.contentResolver), schedulers)
                }
            }

            override fun transferSummaryComponent() = object : TransferSummaryComponent {
                override val factory = object : TransferSummaryViewModel.Factory {
                    override fun create(initialState: TransferSummaryViewModel.State) = TransferSummaryViewModel(
                        initialState, PayoutMethodController(proxy<RxPayoutMethodStore> { error("unexpected $it") }), repository, listener,
                        schedulers, object : TransferSummaryViewModel.TransferSummaryAnalytics {}, SystemOutLogger(), proxy<CrashReporter> { null },
                    )
                }
            }
        }
    }

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun open(tickets: Set<String>): Pair<Host, TransferSendFlowFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.galrotro.android.sdk.R.style.SgSdkTheme) }.setup().get()
        val host = Host().apply { hostComponent = graph() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val flow = TransferSendFlowFragment.create(eventId = 41, tickets = tickets)
        flow.show(host.childFragmentManager, TransferSendFlowFragment.TAG)
        settle { flow.childFragmentManager.fragments.isNotEmpty() }
        return host to flow
    }

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    @Test
    fun typedAddressIsTheRecipientAndTheChosenQuantityIsSent() {
        val (_, flow) = open(setOf("t1", "t2"))
        val recipient = flow.childFragmentManager.fragments.single() as TransferRecipientFragment
        recipient.requireView().findViewById<EditText>(R.id.query_edit_text).setText("friend@example.com")
        val list = recipient.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        settle { list.layOut(); (0 until list.childCount).any { list.getChildAt(it) is TransferRecipientParsedItemView } }
        val parsed = (0 until list.childCount).map { list.getChildAt(it) }.single { it is TransferRecipientParsedItemView } as TransferRecipientParsedItemView
        assertEquals(Recipient.Email("friend@example.com"), parsed.recipient)

        parsed.clickListener(parsed.recipient)
        settle { flow.childFragmentManager.fragments.any { it is TransferSummaryFragment && it.view?.findViewById<View>(R.id.send_button)?.visibility == View.VISIBLE } }
        val summary = flow.childFragmentManager.fragments.single { it is TransferSummaryFragment } as TransferSummaryFragment
        assertEquals("friend@example.com", summary.requireView().findViewById<TextView>(R.id.recipient_text_view).text.toString())
        val quantity = summary.requireView().findViewById<Spinner>(R.id.quantity_spinner)
        assertEquals(2, quantity.adapter.count)

        quantity.setSelection(1)
        settle { false.also { ShadowLooper.idleMainLooper() } }
        summary.requireView().findViewById<Button>(R.id.send_button).performClick()
        settle { !flow.isAdded }

        val sent = api.transfers(false, null, null, TransferType.ALL, 10, 1, null).toBlocking().value().transfers.single()
        assertEquals("friend@example.com", sent.recipient!!.email)
        assertEquals(2, sent.quantity)
        assertEquals("g41", sent.ticketGroupId)
        assertEquals(listOf(41L), updated)
        assertFalse(flow.isAdded)
    }

    @Test
    fun ticketsNoLongerHeldFailVisiblyAndRetryLoadsAgain() {
        val (_, flow) = open(setOf("t9"))
        val recipient = flow.childFragmentManager.fragments.single() as TransferRecipientFragment
        recipient.requireView().findViewById<EditText>(R.id.query_edit_text).setText("+1 555 010 0199")
        val list = recipient.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        settle { list.layOut(); (0 until list.childCount).any { list.getChildAt(it) is TransferRecipientParsedItemView } }
        val parsed = (0 until list.childCount).map { list.getChildAt(it) }.single { it is TransferRecipientParsedItemView } as TransferRecipientParsedItemView
        assertEquals(Recipient.Phone("+1 555 010 0199"), parsed.recipient)

        parsed.clickListener(parsed.recipient)
        settle { flow.childFragmentManager.fragments.any { it is TransferSummaryFragment && it.view?.findViewById<View>(R.id.retry_button)?.visibility == View.VISIBLE } }
        val summary = flow.childFragmentManager.fragments.single { it is TransferSummaryFragment } as TransferSummaryFragment
        assertEquals(View.VISIBLE, summary.requireView().findViewById<View>(R.id.error_title_text_view).visibility)
        assertEquals(View.GONE, summary.requireView().findViewById<View>(R.id.send_button).visibility)
        val before = server.requestCount

        summary.requireView().findViewById<Button>(R.id.retry_button).performClick()
        settle { server.requestCount > before }
        assertEquals(before + 1, server.requestCount)
        assertEquals(emptyList<Long>(), updated)
    }
}
