/*
 * Tests payout-related use cases for a signed-in account that also carries a flash user. setUp
 * starts the stub and the SDK, creates the account, maps "tok" to it and stores the profile. That
 * profile carries an AXSFlashUser built from the account's memberId, mobileId, the US region and
 * the same token, and the bank, balance, card and country calls are then given matching values.
 * Values planted directly on the stub account, such as a bank account or a balance, are read back
 * through the use cases.
 */
package com.belrelia.sdk.usecases

import android.app.Application
import com.belrelia.sdk.cache.CacheManager
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.models.AXSBankAccount
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.usecases.user.bank.GetAccountBalance
import com.belrelia.sdk.usecases.user.bank.GetBankAccounts
import com.belrelia.sdk.usecases.user.profile.form1099.Get1099Status
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer

/** Payout accounts, the sales balance and the 1099 status, from AXSSDK.init against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayoutJobsTest {

    private lateinit var server: MockWebServer
    private lateinit var stub: TicketingServer
    private lateinit var account: TicketingServer.Account
    /**
     * Passed into the use-case requests, so it must match the flash user stored with the profile.
     */
    private lateinit var flashUser: AXSFlashUser

    @Before
    fun setUp() {
        startTicketingServer().let { server = it.first; stub = it.second }
        startSdk()
        account = stub.addAccount("fan@example.com", "secret")
        stub.tokens["tok"] = account.userId
        flashUser = AXSFlashUser(account.memberId, account.mobileId, AXSRegionData.US, "tok")
        storeSignedInProfile(account.userId, account.email, "tok", flashUser)
    }

    @After
    fun tearDown() {
        server.shutdown()
        resetSdk()
    }

    @Test
    fun bankAccountsAndBalanceOfTheFlashUser() = runBlocking {
        // The stub bank account "S1" ends in "6789" and has type text "savings", which is expected
        // to come back as AXSBankAccount.Type.Savings.
        stub.addBankAccount(account, "S1", "6789", "savings")
        account.balance = 120.5f
        val accounts = AXSSDK.koin.get<GetBankAccounts>()(GetBankAccounts.Request(flashUser)).data!!.bankAccounts
        assertEquals(listOf("6789"), accounts.map { it.lastDigits })
        assertEquals(AXSBankAccount.Type.Savings, accounts.single().type)
        // The balance set on the stub, 120.5, is expected back unchanged through
        // GetAccountBalance.
        assertEquals(120.5f, AXSSDK.koin.get<GetAccountBalance>()(GetAccountBalance.Request(flashUser)).data!!.balance)
    }

    @Test
    fun form1099IsRequiredFromTheServerAndCached() = runBlocking {
        val status = AXSSDK.koin.get<Get1099Status>()
        // forceReload makes each call go to the server, so raising the balance between the two
        // calls changes the answer from false to true.
        assertFalse(status(Get1099Status.Request(forceReload = true)).data!!.mustFill1099)
        account.balance = 700f
        assertTrue(status(Get1099Status.Request(forceReload = true)).data!!.mustFill1099)
        // The reload also writes the status into CacheManager, where the form is then marked as
        // required.
        assertTrue(AXSSDK.koin.get<CacheManager>().form1099Data!!.isRequired)
    }

    @Test
    fun addedCreditCardIsListedWithItsLastDigits() = runBlocking {
        // The card number's last four digits, "1111", are what the listing should show, and Visa's
        // code is sent as the card type.
        val info = com.belrelia.sdk.models.AXSAddCreditCardInfo("1", "1 Main St", null, "62701", "10", "Springfield",
            com.belrelia.sdk.models.AXSCreditCard.Type.Visa.code, "Ann Lee", "4111111111111111", 12, "123", 2030)
        val added = AXSSDK.koin.get<com.belrelia.sdk.usecases.user.bank.AddCreditCard>()(
            com.belrelia.sdk.usecases.user.bank.AddCreditCard.Request(info, account.memberId, account.mobileId, AXSRegionData.US)).data!!
        val cards = AXSSDK.koin.get<com.belrelia.sdk.usecases.user.bank.GetCreditCards>()(
            com.belrelia.sdk.usecases.user.bank.GetCreditCards.Request(account.memberId, AXSRegionData.US)).data!!.cards
        // The settlement id returned by AddCreditCard is the id the card is listed under.
        assertEquals(added.settlementId, cards.single().id)
        assertEquals("1111", cards.single().lastDigits)
        assertEquals(com.belrelia.sdk.models.AXSCreditCard.Type.Visa, cards.single().type)
    }

    @Test
    fun countriesComeWithTheirStates() = runBlocking {
        val countries = AXSSDK.geo.getCountries(com.belrelia.sdk.usecases.geo.GetCountries.Request(account.memberId, AXSRegionData.US)).data!!.countries
        // States come back in the stub's order; a country without states has an empty list rather
        // than null.
        assertEquals(listOf("Illinois", "Texas"), countries.first { it.code == "US" }.states.map { it.name })
        assertEquals(emptyList<Any>(), countries.first { it.code == "SE" }.states)
    }
}
