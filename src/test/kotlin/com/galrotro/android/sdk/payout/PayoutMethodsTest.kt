package com.galrotro.android.sdk.payout

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.payment.vault.PaymentVaultException
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import com.galrotro.domain.common.constraint.ProtectedString
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * The payout store of the SDK's graph beside the bank path its screens take (payoutmethods'
 * tests): other funding types skip the vault, and a bank account the vault refuses never
 * reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayoutMethodsTest {
    private val clientId = "YOUR_GALROTRO_CLIENT_ID"
    private val stub = GalroTroStubServer(clientId)
    private val server = MockWebServer()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private lateinit var store: RxPayoutMethodStore

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        server.dispatcher = stub
        server.start(8080)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        GalroTroBuilder(context).setClientId(clientId).setInstanceName("mls").setRedirectUri(Uri.parse("sg-mls://oauth")).build()
        val component = SdkComponentManager.getSdkComponent()
        component.bridgingContainer.authController.setAuthCredentials(AccessToken(ProtectedString(stub.issueToken(7))), AuthUser(id = 7, username = "fan"))
        store = component.rxPayoutMethodsStore()
    }

    @After
    fun tearDown() {
        // The SDK's graph outlives the test; the next test starts signed out.
        SdkComponentManager.getSdkComponent().bridgingContainer.authController.setAuthCredentials(null, null)
        server.shutdown()
    }

    /** The first answer, which the store hands back on the main thread: runs the main looper until it comes. */
    private fun <T> rx.Observable<T>.await(): T {
        val got = AtomicReference<Result<T>>()
        first().subscribe({ got.set(Result.success(it)) }, { got.set(Result.failure(it)) })
        val deadline = System.currentTimeMillis() + 10_000
        while (got.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return got.get()!!.getOrThrow()
    }

    @Test
    fun venmoGoesStraightToTheServerAndABankAccountTheVaultRefusesDoesNot() {
        store.addPayoutMethod(PayoutMethodRequest().apply {
            payoutMethodFundingType = PayoutMethodFundingType.VENMO
            email = "pat@example.com"
        }).await()

        val failure = runCatching {
            store.addPayoutMethod(PayoutMethodRequest().apply {
                payoutMethodFundingType = PayoutMethodFundingType.BANK
                firstName = "Pat"
                lastName = "Fan"
                dateOfBirth = Date(0)
                routingNumber = "011000016"
                accountNumber = "000123456789"
            }).await()
        }.exceptionOrNull()
        assertTrue(generateSequence(failure) { it.cause }.any { it is PaymentVaultException })
        assertEquals(listOf(PayoutMethodFundingType.VENMO), store.payoutMethod().await().orNull()!!.map { it.funding.type })
    }
}
