/*
 * Exercises the sell-tickets flow in AXSSellTicketsActivity against the local ticketing stub.
 * openSellTickets signs in an account with a two-seat order dated a week ahead, loads it through
 * ReloadOrderHistory, starts the activity from the AXSSellTickets intent and waits for the seat
 * list, and each test starts from there. The full-flow test picks a seat and listing details, adds
 * a new card through the add-card form, reviews and lists, then checks both the stub's records and
 * the result the contract parses; the second test checks the price field alone.
 */
package com.belrelia.sdk.ui.content.tickets

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.settle
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.startTicketingServer
import com.belrelia.sdk.core.storeSignedInProfile
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.ui.AXSUI
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.widgets.ExtendSpinner
import com.belrelia.sdk.ui.content.tickets.sell.AXSSellTickets
import com.belrelia.sdk.ui.content.tickets.sell.AXSSellTicketsActivity
import com.belrelia.sdk.usecases.user.tickets.ReloadOrderHistory
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.ticketing.TicketingServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AXSSellTicketsActivityTest {
    private lateinit var server: MockWebServer
    private lateinit var stub: TicketingServer

    @Before
    fun setUp() {
        startTicketingServer().let { server = it.first; stub = it.second }
    }

    @After
    fun tearDown() {
        server.shutdown()
        resetSdk()
    }

    /** A signed-in fan with a two-seat order opens the sell screen on it; its seat list is shown. */
    private fun openSellTickets(): Pair<TicketingServer.Account, AXSSellTicketsActivity> {
        val app = startSdk()
        AXSSDK.plugin(AXSUI)
        val account = stub.addAccount("fan@example.com", "secret")
        // 7 * 86_400_000 milliseconds puts the event seven days after now.
        stub.addOrder(account, "Summer Concert", System.currentTimeMillis() + 7 * 86_400_000L, seats = 2)
        stub.tokens["tok"] = account.userId
        storeSignedInProfile(account.userId, account.email, "tok", AXSFlashUser(account.memberId, account.mobileId, AXSRegionData.US, "tok"))
        val order = runBlocking { AXSSDK.koin.get<ReloadOrderHistory>()(ReloadOrderHistory.Request()).data!!.history.orders.single() }

        val activity = Robolectric.buildActivity(AXSSellTicketsActivity::class.java, AXSSellTickets().createIntent(app, order)).setup().get()
        // For two seats the list holds three children; position 2 is used below as the second
        // seat.
        settle { activity.findViewById<RecyclerView>(R.id.axsSellTicketsList)?.childCount == 3 }
        return account to activity
    }

    @Test
    fun sellingListsTheChosenTicketsWithANewCreditCard() {
        val (account, activity) = openSellTickets()
        // Step one: the second seat only; step two: price, expiration and split.
        val list = activity.findViewById<RecyclerView>(R.id.axsSellTicketsList)!!
        list.getChildAt(2).findViewById<CompoundButton>(R.id.axsListItemSelectableTicketChecked)!!.performClick()
        activity.findViewById<TextInputLayout>(R.id.axsSellTicketsPrice)!!.editText!!.setText("40")
        activity.findViewById<ExtendSpinner>(R.id.axsSellTicketsExpirationTypeSpinner)!!.selection = 5
        activity.findViewById<ExtendSpinner>(R.id.axsSellTicketsSplitTypeSpinner)!!.selection = 1
        // Waits until Next is enabled after the four inputs above before pressing it.
        settle { activity.findViewById<View>(R.id.axsSellTicketsNextBtn)!!.isEnabled }
        activity.findViewById<View>(R.id.axsSellTicketsNextBtn)!!.performClick()

        // No card yet: the footer row opens the form to add one.
        settle { activity.findViewById<RecyclerView>(R.id.axsChooseCreditCardList)?.childCount == 1 }
        // With no saved card the list has one child, the footer row, so index 0 opens the form.
        activity.findViewById<RecyclerView>(R.id.axsChooseCreditCardList)!!.getChildAt(0).performClick()
        // The state spinner becoming visible marks the add-card form as shown.
        settle { activity.findViewById<View>(R.id.axsAddCreditCardStateSpinner)?.visibility == View.VISIBLE }
        mapOf(R.id.axsAddCreditCardNumber to "4111111111111111", R.id.axsAddCreditCardNameOnCard to "Ann Lee",
            R.id.axsAddCreditCardSecurityCode to "123", R.id.axsAddCreditCardAddress1 to "1 Main St",
            R.id.axsAddCreditCardCity to "Springfield", R.id.axsAddCreditCardZip to "62701").forEach { (id, text) ->
            activity.findViewById<TextInputLayout>(id)!!.editText!!.setText(text)
        }
        // Takes the first state in the spinner; the other fields are filled above.
        activity.findViewById<ExtendSpinner>(R.id.axsAddCreditCardStateSpinner)!!.selection = 0
        // The expiration field opens a month-and-year picker dialog, and its OK button accepts
        // whatever it shows.
        activity.findViewById<View>(R.id.axsAddCreditCardExpirationDate)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.axsDialogMonthYearPickerOkBtn)!!.performClick()
        // Save is pressed only after it turns enabled with every field filled.
        settle { activity.findViewById<View>(R.id.axsAddCreditCardSaveBtn)?.isEnabled == true }
        activity.findViewById<View>(R.id.axsAddCreditCardSaveBtn)!!.performClick()

        // Back on the list the new card is chosen; the preview lists the ticket with it.
        settle { activity.findViewById<View>(R.id.axsChooseCreditCardReviewListingBtn)?.isEnabled == true }
        // The stub stored one card for this member, and its last digits are the final four of the
        // number typed above.
        assertEquals("1111", stub.creditCards[account.memberId]!!.single()["lastDigits"].asString)
        activity.findViewById<View>(R.id.axsChooseCreditCardReviewListingBtn)!!.performClick()
        // The listing preview names the card with text that includes those last four digits.
        settle { activity.findViewById<TextView>(R.id.axsListingDetailsCreditCardName)?.text?.contains("1111") == true }
        activity.findViewById<View>(R.id.axsListingDetailsListBtn)!!.performClick()
        // Waits for the second ticket on the stub to carry a listing id and for an alert dialog to
        // be the latest one shown.
        settle { stub.orders.single().tickets[1].listingId != null && ShadowDialog.getLatestDialog() is AlertDialog }
        // Only the selected second seat is listed; the first keeps no listing id.
        assertEquals(listOf(null, "L1"), stub.orders.single().tickets.map { it.listingId })

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The parsed result reports a sale with no ticket conversion in progress.
        assertEquals(AXSSellTickets.Data(isSold = true, isConversionInProgress = false),
            AXSSellTickets().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
    }

    @Test
    fun pastedPriceWithACurrencyCodeInFrontEmptiesThePriceField() {
        val activity = openSellTickets().second
        val price = activity.findViewById<TextInputLayout>(R.id.axsSellTicketsPrice)!!.editText!!
        // "USD 40" is no amount in the field's format, so the field is emptied.
        price.setText("USD 40")

        // The text is read back right after setText with no settling, so whatever empties it runs
        // as the text changes.
        assertEquals("", price.text.toString())
    }
}
