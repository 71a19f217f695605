/*
 * Row view for one ticket in a transfer list. setData copies the ticket's fields into lazily found
 * views and uses the ticket's status to choose which text and buttons are visible. The ticket must
 * be assigned before setData runs, and clicks on the content area go to clickListener. The
 * constructor injects through the context's view component before inflating the layout into this
 * frame.
 */
package com.galrotro.android.transfers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.tickets.Ticket

typealias TransferableTicketViewClickListener = (Ticket) -> Unit

class TransferableTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Injector {
        fun inject(view: TransferableTicketView)
    }

    lateinit var ticket: Ticket
    /**
     * Defaults to a no-op, so a click before a listener is set does nothing.
     */
    var clickListener: TransferableTicketViewClickListener = {}

    private val contentLayout: View by findViewLazy(R.id.content_layout)
    private val labelTextView: TextView by findViewLazy(R.id.label_text_view)
    private val valueTextView: TextView by findViewLazy(R.id.value_text_view)
    private val recipientTextView: TextView by findViewLazy(R.id.recipient_text_view)
    private val priceTextView: TextView by findViewLazy(R.id.price_text_view)
    private val statusTextView: TextView by findViewLazy(R.id.status_text_view)
    private val ticketIdTextView: TextView by findViewLazy(R.id.ticket_id_text_view)
    private val sendButton: View by findViewLazy(R.id.send_button)
    private val moreButton: View by findViewLazy(R.id.more_button)

    init {
        (GalroTroDaggerUtils.getViewComponent(context) as Injector).inject(this)
        View.inflate(context, R.layout.sg_transferable_ticket_view, this)
    }

    fun setData() {
        labelTextView.text = ticket.label
        valueTextView.text = ticket.value
        recipientTextView.text = ticket.user
        // A null price sets null text.
        priceTextView.text = ticket.price?.let { CurrencyFormatting.getDecimalCurrencyFormat().format(it) }
        statusTextView.text = ticket.statusText
        ticketIdTextView.text = ticket.ticketNumbers

        val isPending = ticket.status == Ticket.Status.PENDING
        // PENDING with a price shows the recipient, price and more button. ACCEPTED shows the
        // recipient and more button only. Any other status shows the send button, plus ticket
        // numbers when they are not blank.
        val showRecipient = isPending || ticket.status == Ticket.Status.ACCEPTED

        recipientTextView.isVisible = showRecipient
        priceTextView.isVisible = isPending && ticket.price != null
        sendButton.isVisible = !showRecipient
        moreButton.isVisible = showRecipient
        ticketIdTextView.isVisible = !showRecipient && !ticket.ticketNumbers.isNullOrBlank()
        // Both clickListener and ticket are read when the click happens, not when setData runs.
        contentLayout.setOnClickListener { clickListener(ticket) }
    }
}
