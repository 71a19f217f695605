package com.galrotro.android.sdk.payout

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.auth.AccessTokenInterceptor
import com.galrotro.android.common.ClientIdAndAppVersionInterceptor
import com.galrotro.android.payment.RxPaymentMethodsStoreImpl
import com.galrotro.android.payment.vault.PaymentVaultException
import com.galrotro.android.payment.vault.RxPaymentCardVault
import com.galrotro.android.payment.vault.spreedly.SpreedlyPaymentCardVault
import com.galrotro.android.remotelogger.SystemOutLogger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Impl
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryImpl
import com.galrotro.android.sdk.network.NetworkStatusServiceImpl
import com.galrotro.android.sdk.network.SdkApiImpl
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.spreedly.Spreedly
import arrow.core.Some
import com.galrotro.android.contract.AuthController
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import io.reactivex.schedulers.Schedulers
import java.util.Date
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
import stubs.galrotro.GalroTroStubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayoutMethodsTest {
    private val stub = GalroTroStubServer("client-1")
    private val server = MockWebServer()
    private lateinit var store: RxPayoutMethodStoreImpl

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        server.dispatcher = stub
        server.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val token = AccessToken(ProtectedString(stub.issueToken(7)))
        // The signed-in user as the auth controller reports it: only the token and user id are read here.
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthController::class.java)) { _, method, _ ->
            when (method.name) {
                "getAccessToken" -> token
                "sgUserId" -> Single.just(Some(7))
                else -> throw UnsupportedOperationException(method.name)
            }
        } as AuthController
        val sched2 = Schedulers.trampoline()
        val api = SdkApiImpl(
            "client-1", UUID.randomUUID(), server.url("/"), null, null, auth, sched2, SystemOutLogger(), 10,
            listOf(AccessTokenInterceptor(auth), ClientIdAndAppVersionInterceptor("client-1", "test", "s")),
        )
        val rx2 = RxSchedulerFactory2Impl(sched2, sched2, sched2, sched2, sched2, sched2, sched2, sched2)
        val vault = RxPaymentCardVault(SpreedlyPaymentCardVault(Spreedly("environment-key")))
        val paymentMethods = RxPaymentMethodsStoreImpl(api, auth, "client-1", vault, rx2) { true }
        val network = NetworkStatusServiceImpl(context.getSystemService(ConnectivityManager::class.java)!!, Schedulers.computation(), Observable.never<Any>())
        val v1 = rx.schedulers.Schedulers.immediate()
        store = RxPayoutMethodStoreImpl(api, network, RxSchedulerFactoryImpl(v1, v1, v1, v1, v1, v1, v1, v1), paymentMethods)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun bank(routing: String) = PayoutMethodRequest().apply {
        payoutMethodFundingType = PayoutMethodFundingType.BANK
        firstName = "Pat"
        lastName = "Fan"
        dateOfBirth = Date(0)
        routingNumber = routing
        accountNumber = "000123456789"
    }

    @Test
    fun bankAccountIsVaultedThenAddedAndVenmoGoesStraightToTheServer() {
        val added = store.addPayoutMethod(bank("011000015")).toBlocking().single().orNull()!!.single()
        assertEquals(PayoutMethodFundingType.BANK, added.funding.type)
        // The server takes a bank account only as a vault token, so getting here means it was vaulted.

        store.addPayoutMethod(PayoutMethodRequest().apply {
            payoutMethodFundingType = PayoutMethodFundingType.VENMO
            email = "pat@example.com"
        }).toBlocking().single()

        val listed = store.payoutMethod().toBlocking().single().orNull()!!
        assertEquals(listOf(PayoutMethodFundingType.BANK, PayoutMethodFundingType.VENMO), listed.map { it.funding.type })
        assertEquals(added.id, store.activePayoutMethod().toBlocking().first().id)
    }

    @Test
    fun anInvalidRoutingNumberStopsAtTheVault() {
        val failure = runCatching { store.addPayoutMethod(bank("011000016")).toBlocking().single() }.exceptionOrNull()
        assertTrue(generateSequence(failure) { it.cause }.any { it is PaymentVaultException })
        assertTrue(store.payoutMethod().toBlocking().single().orNull()!!.isEmpty())
    }
}
