/*
 * Adds payout methods through the payout store of the SDK's graph while signed in to a stub server
 * through SdkScreens. A Venmo method is sent directly. A bank account is refused by the vault
 * before any request is made, so afterwards the stub holds only the Venmo method.
 */
package com.galrotro.android.sdk.payout

import android.app.Application
import com.galrotro.android.payment.vault.PaymentVaultException
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.SdkScreens
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
    private val stub = GalroTroStubServer(SdkScreens.CLIENT_ID)
    private val screens = SdkScreens(stub, AuthUser(id = 7, username = "fan"))
    private lateinit var store: RxPayoutMethodStore

    @Before
    fun setUp() {
        stub.addUser(GalroTroStubServer.User(7, "fan", "Pat", "Fan"))
        screens.signIn()
        // The graph's store is read only after signIn has run.
        store = SdkComponentManager.getSdkComponent().rxPayoutMethodsStore()
    }

    @After
    fun tearDown() = screens.stop()

    /**
     * Blocks until the observable yields, through the helper SdkScreens offers.
     */
    private fun <T> rx.Observable<T>.await(): T = screens.await(this)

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
        // The vault's exception may arrive wrapped, so the whole cause chain is searched.
        assertTrue(generateSequence(failure) { it.cause }.any { it is PaymentVaultException })
        // The stored list holds only the Venmo method, because the refused bank account never
        // reached the stub.
        assertEquals(listOf(PayoutMethodFundingType.VENMO), store.payoutMethod().await().orNull()!!.map { it.funding.type })
    }
}
