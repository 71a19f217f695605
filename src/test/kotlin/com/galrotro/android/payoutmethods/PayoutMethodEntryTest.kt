/*
 * Runs the payout-entry flow end to end against GalroTroStubServer through SdkScreens, for a user
 * who has no payout method. Opening the sale's payout shows the details page, prefilled from the
 * signed-in AuthUser. An impossible birth date is refused there; a valid one moves on to the type
 * picker, then to the bank page, where a routing number alone is refused. After the bank is
 * entered, the picker shows it by its last four digits. Using it makes the stub hold exactly one
 * bank payout with the user's names and city, and the sale takes that payout's id.
 */
package com.galrotro.android.payoutmethods

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.sdk.ui.SdkScreens
import com.galrotro.api.model.AuthUser
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * A seller without a payout method enters one from the sale form: personal details, then a bank
 * account, which is vaulted and added on the server and becomes the sale's payout method.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayoutMethodEntryTest {
    /**
     * User id 1 matches the AuthUser below. Group g1 holds the single ticket t1 that the test
     * lists for sale.
     */
    private val stub = GalroTroStubServer(SdkScreens.CLIENT_ID).apply {
        addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan"))
        addGroup(GalroTroStubServer.Group("g1", "101", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00")), 1))
    }
    /**
     * start() runs during construction, so each test begins with the screens live, and tearDown
     * stops them.
     */
    private val screens = SdkScreens(stub, AuthUser(id = 1, username = "fan", firstName = "Pat", lastName = "Fan", email = "pat@example.com", phoneNumber = "+15550100")).start()

    @After
    fun tearDown() = screens.stop()

    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

    /**
     * This returns null while the error view is hidden, so comparing it with a string fails both
     * when the message differs and when none is shown.
     */
    private fun Fragment.errorText() = requireView().findViewById<TextView>(R.id.error_text).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    /**
     * Pages are found by fragment tag inside the payout flow.
     */
    private fun PayoutMethodFragment.page(tag: String) = screens.payoutPage(this, tag)

    @Test
    fun detailsThenABankAccountBecomeTheSalesPayoutMethod() {
        val sale = screens.sell("101", "g1", listOf("t1"))
        // There is no stored payout method, so the sale has none selected.
        assertEquals(null, sale.selectedPayoutMethodId)
        sale.payoutText.performClick()
        val payouts = screens.shown<PayoutMethodFragment>(DayOfEventNavigator.Tag.Payout)

        // No payout method yet: the details page, starting from the signed-in user.
        val info = payouts.page("PayoutMethodInfoEntryFragment")
        // waitFor retries until its block returns non-null. Here that is when the e-mail field
        // holds the AuthUser's address, so the prefill is done before any field is typed into.
        screens.waitFor { info.requireView().findViewById<EditText>(R.id.email_edit).text.toString().takeIf { it == "pat@example.com" } }
        // February 31 is not a real date. With every other field filled, it alone should trigger
        // the required-info error below.
        info.type(R.id.date_of_birth_edit, "1990-02-31")
        listOf(R.id.address1_edit to "1 Main St", R.id.city_edit to "Springfield", R.id.state_edit to "IL", R.id.postal_code_edit to "62701").forEach { (id, text) -> info.type(id, text) }
        info.click(R.id.continue_button)
        assertEquals(info.getString(R.string.sg_payout_info_required), info.errorText())
        // 1990 is not a leap year, so the 28th is the last valid day of February.
        info.type(R.id.date_of_birth_edit, "1990-02-28")
        info.click(R.id.continue_button)

        // The bank is the one payout type open to it; choosing it asks for the numbers, both of them.
        val select = payouts.page("PayoutMethodSelectFragment")
        val list = select.requireView().findViewById<RecyclerView>(R.id.payouts_list)
        // The RecyclerView has no child views until it is laid out. Without this call,
        // getChildAt(0) would be null.
        screens.layOut(list)
        list.getChildAt(0).performClick()
        val bank = payouts.page("PayoutMethodBankEntryFragment")
        // Only the routing number is entered, so continuing shows the bank-required error.
        bank.type(R.id.routing_edit, "110000000")
        bank.click(R.id.continue_button)
        assertEquals(bank.getString(R.string.sg_payout_bank_required), bank.errorText())
        bank.type(R.id.account_edit, "000123456789")
        bank.click(R.id.continue_button)

        // Continuing from the bank page returns to the same picker instance, not a new one.
        assertEquals(select, payouts.page("PayoutMethodSelectFragment"))
        val shown = select.requireView().findViewById<RecyclerView>(R.id.payouts_list).also(screens::layOut)
        // The account 000123456789 is shown by its last four digits, 6789.
        assertEquals("6789", (shown.getChildAt(0) as PayoutMethodView).findViewById<TextView>(R.id.payout_body).text.toString())
        select.click(R.id.use_payout_button)

        // singleOrNull gives null for zero or for several entries, so waitFor keeps polling until
        // the stub holds exactly one payout method.
        val added = screens.waitFor { (Gson().fromJson(screens.call("/payout_methods"), Map::class.java)["payout_methods"] as List<*>).singleOrNull() as Map<*, *>? }
        // The type comes from the bank page, the names from the user record, and the city from the
        // details page.
        assertEquals(listOf("bank", "Pat", "Fan", "Springfield"), listOf((added["funding"] as Map<*, *>)["type"], added["first_name"], added["last_name"], (added["address"] as Map<*, *>)["city"]))
        // This waits for the sale's selection to equal the id the stub gave the new payout.
        screens.waitFor { sale.selectedPayoutMethodId?.takeIf { it == added["id"] } }
    }
}
