/*
 * Parses transaction JSON through GalroTroGson into TransactionsGalroTroResponse, binds the
 * results into the purchase and transfer view holders, and reads their views back. The JSON is
 * assembled as text by read and purchase, so each case differs from the base purchase only in the
 * part under test. Where a test binds twice into one view holder, anything the first bind showed
 * must be hidden or replaced by the second.
 */
package com.galrotro.android.dayofevent.history

import android.app.Application
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionPurchase
import com.galrotro.android.dayofevent.history.viewholder.transaction.ViewHolderTransactionTransfer
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.markets.LegacyMarket
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.api.model.transactions.TransactionTransfer
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules of the transaction rows: transactions and fulfillments read by their kind, the
 * purchase row's divider and tickets, and which way a transfer reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionRowsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val user = AuthUser(id = 1, username = "fan", firstName = "Pat", lastName = "Fan")
    /**
     * parent is created in setUp, after the SDK build, and a fresh one is made for each test.
     */
    private lateinit var parent: FrameLayout

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // The rows inject themselves from the SDK's view graph, which the SDK's start registers.
        GalroTroBuilder(context).setClientId("YOUR_GALROTRO_CLIENT_ID").setInstanceName("mls").setRedirectUri(Uri.parse("sg-mls://oauth")).build()
        parent = FrameLayout(context)
    }

    /**
     * Wraps the given objects in a transactions array. A kind that cannot be read comes back as
     * null in the list, which is why the third test calls filterNotNull.
     */
    private fun read(vararg transactions: String) =
        GalroTroGson.standardGson.fromJson("""{"transactions": [${transactions.joinToString()}]}""", TransactionsGalroTroResponse::class.java).transactions

    /**
     * Builds a boxoffice purchase of 2 tickets with a total line of 90, paid by card. The
     * fulfillment text is pasted in as given, so passing "null" gives a purchase without a
     * fulfillment.
     */
    private fun purchase(fulfillment: String) = """{"type": "purchase", "data": {"order_id": "A1", "market": "boxoffice",
        "event": {"id": 5, "title": "Cup final"}, "product": {"quantity": 2}, "line_items": [{"role": "total", "total_price": 90}],
        "payment_method": {"type": "credit_card", "data": {"card_type": "visa", "last_four_digits": "4242"}},
        "status_details": {"display_status": "Complete", "date_time": "2026-01-01T10:00:00Z"}, "fulfillment": $fulfillment}}"""

    @Test
    fun aPurchaseDeliveredElectronicallyShowsItsTicketsUnderADividerAndARecycledRowDropsBoth() {
        val (electronic, willCall) = read(
            purchase("""{"type": "electronic", "display_status": "Delivered", "date_time": "2026-01-02T10:00:00Z", "data": {"ticket_group": {"id": "g1"}}}"""),
            purchase("""{"type": "will_call", "display_status": "At the box office", "date_time": "2026-01-02T10:00:00Z"}"""),
        ).map { it as TransactionPurchase }
        // One view holder is bound twice, as a recycled RecyclerView row would be.
        val row = ViewHolderTransactionPurchase(parent, user)
        fun shown(id: Int) = row.itemView.findViewById<View>(id).visibility == View.VISIBLE

        // The market "boxoffice" matches the LegacyMarket named BoxOffice, so its displayName is
        // shown even though the two names differ in case.
        row.bindData(electronic, listOf(LegacyMarket(name = "BoxOffice", displayName = "Box Office")))
        assertTrue(shown(R.id.view_divider) && shown(R.id.layout_ticket_group))
        assertEquals("Cup final", row.itemView.findViewById<TextView>(R.id.text_event_title).text.toString())
        assertEquals("Box Office", row.itemView.findViewById<TextView>(R.id.text_market).text.toString())
        // The summary combines quantity 2 with the total line item's total_price of 90, formatted
        // as currency.
        assertEquals("Bought 2 tickets for $90.00", row.itemView.findViewById<TextView>(R.id.text_summary).text.toString())

        // With no markets to match against, the raw market value is shown. The will_call
        // fulfillment must hide the divider and the ticket group that the electronic purchase
        // showed.
        row.bindData(willCall, emptyList())
        assertTrue(!shown(R.id.view_divider) && !shown(R.id.layout_ticket_group))
        assertEquals("boxoffice", row.itemView.findViewById<TextView>(R.id.text_market).text.toString())
    }

    @Test
    fun aPurchaseWithoutAPaymentMethodShowsNoCardFromTheRowBefore() {
        val withCard = purchase("null")
        // The second copy is the same JSON with its payment_method entry cut out. The text being
        // replaced must match the purchase template exactly, or replace leaves the card in and the
        // GONE check below fails.
        val (card, none) = read(withCard, withCard.replace(""""payment_method": {"type": "credit_card", "data": {"card_type": "visa", "last_four_digits": "4242"}},""", ""))
            .map { it as TransactionPurchase }
        val row = ViewHolderTransactionPurchase(parent, user)
        fun payment() = row.itemView.findViewById<View>(R.id.layout_payment).visibility

        row.bindData(card, emptyList())
        assertEquals(View.VISIBLE, payment())
        row.bindData(none, emptyList())
        // After a row that showed a card, the payment layout must be GONE, not merely left with an
        // empty card.
        assertEquals(View.GONE, payment())
    }

    @Test
    fun kindsThisAppDoesNotKnowAreDroppedAndATransferFromSomeoneElseNamesTheSender() {
        // The gift_card kind reads as null and is dropped. The transfer's recipient is id 1, the
        // same as user, so the row reads from the recipient's side and names the sender.
        val transactions = read(
            """{"type": "gift_card", "data": {"id": "x"}}""",
            """{"type": "transfer", "data": {"id": "7", "quantity": 2, "sender": {"id": 2, "first_name": "Sam", "last_name": "Pal"},
                "recipient": {"id": 1}, "status": {"status": "accepted", "status_date_utc": "2026-01-03T10:00:00Z"}}}""",
        ).filterNotNull()
        assertEquals(1, transactions.size)

        val row = ViewHolderTransactionTransfer(parent, user)
        row.bindData(transactions.single() as TransactionTransfer, emptyList())
        assertEquals("Sam Pal sent you 2 tickets", row.itemView.findViewById<TextView>(R.id.text_summary).text.toString())
        // Only the start of the history line is checked: the capitalized status and a middle dot.
        // The date that follows is left out of the check.
        assertTrue(row.itemView.findViewById<TextView>(R.id.text_history).text.startsWith("Accepted · "))
    }
}
