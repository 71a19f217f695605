/*
 * Robolectric tests of the sales balance screens against a stub ticketing server. Each test seeds
 * the stub with an account, a balance and bank accounts, then drives the UI by clicks and typed
 * text. It checks both what the screens show and what the stub recorded. settle calls wait on
 * conditions because the screens fill themselves from server replies.
 */
package com.belrelia.sdk.ui.content.account

import android.app.Application
import android.os.Looper
import android.view.View
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startTicketingServer
import android.app.AlertDialog
import android.content.DialogInterface
import com.belrelia.sdk.ui.R
import org.robolectric.shadows.ShadowDialog
import com.belrelia.sdk.ui.content.account.bank.SalesBalanceFragment
import com.belrelia.sdk.ui.content.account.bank.add.AddBankAccountFragment
import com.belrelia.sdk.ui.content.account.bank.transfer.TransferBalanceFragment
import com.belrelia.sdk.ui.content.account.bank.transfer.review.ReviewTransferBalanceFragment
import com.google.android.material.textfield.TextInputLayout
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer
import java.time.Duration

/**
 * Every test starts from a fresh stub server and SDK, set up in setUp and torn down in tearDown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SalesBalanceTest {
    private lateinit var server: MockWebServer
    private lateinit var stub: TicketingServer

    @Before
    fun setUp() {
        // startTicketingServer returns the mock web server and its stub model as a pair.
        startTicketingServer().let { server = it.first; stub = it.second }
    }

    @After
    fun tearDown() {
        server.shutdown()
        // The SDK is reset after the server stops, so the next test starts it again from scratch.
        resetSdk()
    }

    /**
     * Types into the edit field inside a TextInputLayout. The !! makes a missing field fail the
     * test at once.
     */
    private fun AXSMyAccountActivity.type(id: Int, text: String) = findViewById<TextInputLayout>(id)!!.editText!!.setText(text)

    @Test
    fun addedBankAccountIsListedUnderTheSalesBalance() {
        startAccountScreens()
        // A balance of 40f is expected on screen as "40.00".
        val account = stub.addAccount("fan@example.com", "secret").apply { balance = 40f }
        signIn(stub, account)
        val activity = openMyAccount()
        activity.findViewById<View>(R.id.axsMyAccountSalesBalance)!!.performClick()
        // The add-account button is in the list only after the balance has loaded, so the test
        // waits for it.
        settle { activity.findViewById<View>(R.id.axsListItemSalesBalanceAddAccountBtn) != null }
        assertTrue(activity.screen() is SalesBalanceFragment)
        assertTrue(activity.shows("40.00"))

        activity.findViewById<View>(R.id.axsListItemSalesBalanceAddAccountBtn)!!.performClick()
        settle { activity.screen() is AddBankAccountFragment }
        activity.type(R.id.axsAddBankAccountFirstName, "Ann")
        activity.type(R.id.axsAddBankAccountLastName, "Lee")
        // Four digits, short of the nine that the validation message names.
        activity.type(R.id.axsAddBankAccountRoutingNumber, "1234")
        activity.type(R.id.axsAddBankAccountAccountNumber, "000123456789")
        activity.type(R.id.axsAddBankAccountAddress1, "1 Main St")
        activity.type(R.id.axsAddBankAccountCity, "Springfield")
        activity.type(R.id.axsAddBankAccountZipCode, "62701")
        // A routing number that is not nine digits is flagged on the field and nothing is sent.
        activity.findViewById<View>(R.id.axsAddBankAccountAddBtn)!!.performClick()
        settle { activity.findViewById<TextInputLayout>(R.id.axsAddBankAccountRoutingNumber)!!.error != null }
        // The expected error is the length message formatted with 9, the routing number's required
        // length.
        assertEquals(activity.getString(R.string.axs_add_bank_account_validation_error_field_length, 9),
            activity.findViewById<TextInputLayout>(R.id.axsAddBankAccountRoutingNumber)!!.error.toString())
        // No request to the create path reached the stub, so the invalid form stayed local.
        assertTrue(stub.requests.none { it.path!!.contains("accounts/create") })
        activity.type(R.id.axsAddBankAccountRoutingNumber, "123456789")
        activity.type(R.id.axsAddBankAccountAccountNumber, "000123456789")
        activity.type(R.id.axsAddBankAccountAddress1, "1 Main St")
        activity.type(R.id.axsAddBankAccountCity, "Springfield")
        activity.type(R.id.axsAddBankAccountZipCode, "62701")
        activity.findViewById<View>(R.id.axsAddBankAccountAddBtn)!!.performClick()
        // Waits until the stub has stored a bank account for this user.
        settle { stub.bankAccounts[account.userId].orEmpty().isNotEmpty() }
        // The screen reports success a second after the server answers; the clock moves on for that and for the list's layout.
        settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); activity.screen() is SalesBalanceFragment && activity.shows("6789") }

        // The stub keeps the last four digits of "000123456789", which gives "6789".
        assertEquals("6789", stub.bankAccounts[account.userId]!!.single()["lastDigits"].asString)
        assertTrue(activity.screen() is SalesBalanceFragment)
        assertTrue(activity.shows("6789"))
    }

    @Test
    fun transferPaysPartOfTheBalanceOutToTheBankAccount() {
        startAccountScreens()
        // A 40 balance and one stored account, id S1 ending 4321, make the transfer screen's only
        // target.
        val account = stub.addAccount("fan@example.com", "secret").apply { balance = 40f }
        stub.addBankAccount(account, "S1", "4321")
        signIn(stub, account)
        val activity = openMyAccount()
        activity.findViewById<View>(R.id.axsMyAccountSalesBalance)!!.performClick()
        // The balance screen lists the bank account once it has loaded.
        settle { activity.shows("4321") }
        activity.findViewById<View>(R.id.axsSalesBalanceTransferBtn)!!.performClick()
        settle { activity.screen() is TransferBalanceFragment && activity.shows("4321") }

        // More than the balance can't be sent on.
        activity.type(R.id.axsTransferBalanceAmount, "50")
        // 50 is more than the 40 balance, so Next stays disabled.
        assertFalse(activity.findViewById<View>(R.id.axsTransferBalanceNextBtn)!!.isEnabled)
        activity.type(R.id.axsTransferBalanceAmount, "15")
        assertTrue(activity.findViewById<View>(R.id.axsTransferBalanceNextBtn)!!.isEnabled)
        activity.findViewById<View>(R.id.axsTransferBalanceNextBtn)!!.performClick()
        settle { activity.screen() is ReviewTransferBalanceFragment }
        // 40 less the 15 being sent leaves 25.00, which the review screen shows.
        assertTrue(activity.shows("25.00"))
        activity.findViewById<View>(R.id.axsReviewTransferBalanceTransferBtn)!!.performClick()
        settle { activity.screen() is SalesBalanceFragment && activity.shows("25.00") }

        // addAccount returned the stub's own record, so the server-side balance change is visible
        // through account.
        assertEquals(25f, account.balance)
        assertTrue(activity.screen() is SalesBalanceFragment)
        assertTrue(activity.shows(activity.getString(R.string.axs_sales_balance_notification_money_transferred)))
    }

    @Test
    fun removingTheSelectedBankAccountDeletesOnlyThatOne() {
        startAccountScreens()
        // Two bank accounts, S1 (1111) and S2 (2222), are listed in that order.
        val account = stub.addAccount("fan@example.com", "secret").apply { balance = 40f }
        stub.addBankAccount(account, "S1", "1111")
        stub.addBankAccount(account, "S2", "2222")
        signIn(stub, account)
        val activity = openMyAccount()
        activity.findViewById<View>(R.id.axsMyAccountSalesBalance)!!.performClick()
        // Each round moves the main looper clock 50 ms so delayed UI work runs.
        settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); activity.shows("2222") }
        // Looked up again on each call, so row reads always use the list as currently laid out.
        val rows = { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.axsSalesBalanceAccountsList)!! }
        fun row(i: Int) = rows().getChildAt(i).findViewById<View>(R.id.axsListItemBankAccountGroup)!!

        activity.findViewById<View>(R.id.axsSalesBalanceAccountsEditBtn)!!.performClick()
        // Edit mode makes the rows clickable. The test waits for the first row to become enabled.
        settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); row(0).isEnabled }
        row(0).performClick()
        // Selecting a row enables the delete button.
        settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); activity.findViewById<View>(R.id.axsSalesBalanceDeleteAccountsBtn)!!.isEnabled }
        // Choosing the second row clears the first row's button, which must not drop the new choice.
        row(1).performClick()
        val radio = { i: Int -> rows().getChildAt(i).findViewById<android.widget.RadioButton>(R.id.axsListItemBankAccountSelection)!!.isChecked }
        settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); !radio(0) && radio(1) }
        // Delete asks for confirmation in a dialog, and its positive button confirms.
        activity.findViewById<View>(R.id.axsSalesBalanceDeleteAccountsBtn)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the stub holds only one bank account.
        settle { stub.bankAccounts[account.userId]!!.size == 1 }

        // Only S1 remains, so the second row, S2, was the one deleted.
        assertEquals(listOf("S1"), stub.bankAccounts[account.userId]!!.map { it["settlementMethodId"].asString })
    }
}
