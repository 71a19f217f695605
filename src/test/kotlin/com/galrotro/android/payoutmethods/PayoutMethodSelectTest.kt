/*
 * Tests the payout picker against the stub server through SdkScreens. Payout methods are seeded
 * with addPayoutMethod, and a sale is started with sell. The picker is reached either by tapping
 * the sale's payout text or by navigating straight to SelectPayoutMethod with a chosen list of
 * eligible types. Rows are read only after the RecyclerView is laid out. editBank goes from a
 * row's edit button through the bank page and back to the same picker. The tests cover: row order
 * and disabling, a choice flowing back to the sale, an unsent edit when another row is used,
 * account number display, partial addresses, and unaccepted terms opening the SDK host activity.
 */
package com.galrotro.android.payoutmethods

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.ui.GalroTroSdkHostActivity
import com.galrotro.android.sdk.ui.SdkScreens
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.EligiblePayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroStubServer

/**
 * The payout method picker that the sale form opens: the seller's bank is chosen over the e-mail
 * payout the sale started with, and the sale lists to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayoutMethodSelectTest {
    private val stub = GalroTroStubServer(SdkScreens.CLIENT_ID).apply {
        addUser(GalroTroStubServer.User(1, "fan", "Pat", "Fan"))
        addGroup(GalroTroStubServer.Group("g1", "101", mutableListOf(GalroTroStubServer.Ticket("t1", "B1", "00")), 1))
    }
    private val screens = SdkScreens(stub, AuthUser(id = 1, username = "fan", firstName = "Pat", lastName = "Fan", phoneNumber = "+15550100")).start()

    @After
    fun tearDown() = screens.stop()

    private fun PayoutMethodView.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun PayoutMethodView.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * Bank then Venmo, so pickers opened with this list place the bank row before the second row.
     */
    private val bankOrVenmo = listOf(EligiblePayoutMethod("Bank account", type = PayoutMethodFundingType.BANK), EligiblePayoutMethod("Venmo", type = PayoutMethodFundingType.VENMO))

    /** The picker over the sale form, as the sale's payout opens it, with the payout types a listing may name. */
    private fun open(sale: TicketSaleFragment, eligible: List<EligiblePayoutMethod>?, selected: String): Pair<PayoutMethodFragment, Fragment> {
        // The navigation passes the sale's pre-listing payout methods, the eligible types (null in
        // one test) and the id to preselect.
        screens.navigate(DayOfEventScreen.TicketSale.SelectPayoutMethod(false, null, sale.prelistInfo!!.payoutMethods, eligible, selected))
        val payouts = screens.shown<PayoutMethodFragment>(DayOfEventNavigator.Tag.Payout)
        return payouts to screens.payoutPage(payouts, "PayoutMethodSelectFragment")
    }

    /** The picker's rows, laid out as a phone shows them. */
    private fun rows(select: Fragment): List<PayoutMethodView> {
        // Laying the list out first creates its child views. Without it, childCount would be zero.
        val list = select.requireView().findViewById<RecyclerView>(R.id.payouts_list).also(screens::layOut)
        // The cast fails if any row is not a PayoutMethodView.
        return (0 until list.childCount).map { list.getChildAt(it) as PayoutMethodView }
    }

    /** Edits the bank payout's row: new numbers entered on the bank page, then back on the picker. */
    private fun editBank(payouts: PayoutMethodFragment, select: Fragment, account: String) {
        // Row 0 is taken to be the bank row, as every caller seeds or orders a bank first.
        rows(select)[0].findViewById<View>(R.id.edit_payout).performClick()
        val bank = screens.payoutPage(payouts, "PayoutMethodBankEntryFragment")
        bank.requireView().findViewById<EditText>(R.id.routing_edit).setText("110000000")
        bank.requireView().findViewById<EditText>(R.id.account_edit).setText(account)
        bank.requireView().findViewById<View>(R.id.continue_button).performClick()
        // This checks that continuing returns to the same picker instance the edit started from.
        assertEquals(select, screens.payoutPage(payouts, "PayoutMethodSelectFragment"))
    }

    @Test
    fun theSalesPayoutOpensThePickerWhereTheBankIsChosenForTheSale() {
        val email = screens.addPayoutMethod("""{"funding_type":"email","email":"pat@example.com","accepted_stripe_tos":true}""")
        val bank = screens.addPayoutMethod("""{"funding_type":"bank","token":"vaulted","first_name":"Pat","last_name":"Fan","accepted_stripe_tos":true}""")
        val sale = screens.sell("101", "g1", listOf("t1"))
        assertEquals(email, sale.selectedPayoutMethodId)

        sale.payoutText.performClick()
        val payouts = screens.shown<PayoutMethodFragment>(DayOfEventNavigator.Tag.Payout)
        val select = screens.payoutPage(payouts, "PayoutMethodSelectFragment")
        // The sale's e-mail payout can't be paid to here: it is listed after the bank, and can't be chosen.
        val rows = rows(select)
        // The bank row comes first and is enabled. The e-mail row is second and disabled, even
        // though it was added first.
        assertEquals(listOf(false, true), rows.map { it.shown(R.id.disabled_overlay) })
        // Neither row shows the selected border, even though the sale's current payout is the
        // e-mail one.
        assertEquals(listOf(false, false), rows.map { it.shown(R.id.selected_border) })

        // The bank row is chosen, then confirmed with the use button.
        rows[0].performClick()
        select.requireView().findViewById<View>(R.id.use_payout_button).performClick()
        screens.waitFor { sale.selectedPayoutMethodId?.takeIf { it == bank } }
        // This waits until the sale form is visible again and its payout text shows the bank's
        // label.
        screens.waitFor { sale.takeIf { it.isVisible && sale.payoutText.text.toString() == "Bank account" } }
    }

    @Test
    fun aBankEditIsNotSentForAnotherPayoutChosenAfterIt() {
        // Here the bank is added first and is the preselected id passed to open.
        val bank = screens.addPayoutMethod("""{"funding_type":"bank","token":"vaulted","accepted_stripe_tos":true}""")
        val email = screens.addPayoutMethod("""{"funding_type":"email","email":"pat@example.com","accepted_stripe_tos":true}""")
        val sale = screens.sell("101", "g1", listOf("t1"))
        val (payouts, select) = open(sale, bankOrVenmo, bank)

        editBank(payouts, select, "000123456789")
        // The picker shows the edited account by its last four digits before anything is used.
        assertEquals("6789", rows(select)[0].text(R.id.payout_body))
        // The e-mail payout, on the Venmo row, is chosen instead and used as it is.
        rows(select)[1].performClick()
        select.requireView().findViewById<View>(R.id.use_payout_button).performClick()

        screens.waitFor { sale.takeIf { it.isVisible && it.selectedPayoutMethodId == email } }
        val stored = Gson().fromJson(screens.call("/payout_methods"), Map::class.java)["payout_methods"] as List<*>
        // Only the two seeded payouts remain on the stub, bank then e-mail, after the e-mail
        // payout is used instead of the edited bank.
        assertEquals(listOf("bank", "email"), stored.map { ((it as Map<*, *>)["funding"] as Map<*, *>)["type"] })
    }

    @Test
    fun aShortAccountNumberShowsWhole() {
        val bank = screens.addPayoutMethod("""{"funding_type":"bank","token":"vaulted","accepted_stripe_tos":true}""")
        val sale = screens.sell("101", "g1", listOf("t1"))
        // Null eligible types: the picker opens without an eligible list.
        val (payouts, select) = open(sale, null, bank)

        // "123" is shorter than four digits and is shown unchanged.
        editBank(payouts, select, "123")
        assertEquals("123", rows(select)[0].text(R.id.payout_body))
    }

    @Test
    fun anAddressShowsOnlyThePartsItHas() {
        // The address has only address1 and city. Every other part is absent.
        val bank = screens.addPayoutMethod("""{"funding_type":"bank","token":"vaulted","accepted_stripe_tos":true,"address":{"address1":"1 Main St","city":"Springfield"}}""")
        val sale = screens.sell("101", "g1", listOf("t1"))
        val (_, select) = open(sale, bankOrVenmo, bank)
        // The parts present are joined with ", ", and the missing ones are left out.
        assertEquals("1 Main St, Springfield", select.text(R.id.text_address))

        // A new Venmo payout starts from the bank payout's details, shown for editing.
        rows(select)[1].performClick()
        // After choosing the second row, the picker's name and address fields show the user's name
        // and the bank payout's partial address.
        assertEquals(listOf("Pat Fan", "1 Main St, Springfield"), listOf(select.text(R.id.text_name), select.text(R.id.text_address)))
    }

    @Test
    fun aPayoutMethodWhoseTermsAreNotAcceptedOpensPayoutVerificationInTheSdkHost() {
        // accepted_stripe_tos is left out, so the terms count as not accepted.
        screens.addPayoutMethod("""{"funding_type":"email","email":"pat@example.com"}""")
        val sale = screens.sell("101", "g1", listOf("t1"))

        sale.payoutText.performClick()
        // nextStartedActivity stays null until an activity is started, so waitFor polls until the
        // tap launches one.
        val started = screens.waitFor { shadowOf(screens.activity).nextStartedActivity }
        assertEquals(GalroTroSdkHostActivity::class.java.name, started.component!!.className)
    }
}
