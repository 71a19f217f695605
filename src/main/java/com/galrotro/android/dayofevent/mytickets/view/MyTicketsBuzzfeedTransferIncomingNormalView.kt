/*
 * A vertical card for an incoming ticket transfer: a message naming the sender sits above a row
 * with accept and decline buttons. All children are built in code at construction. setData fills
 * the message and sends each button's click to a Listener along with the bound transfer. Each
 * setData call sets new click listeners that replace the old ones, so a reused view reports the
 * transfer it was last bound to.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.mytickets.MyTicketsViewInjector
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.image.core.SgImageLoader
import javax.inject.Inject

/**
 * Tickets someone sent the user, with buttons to accept or decline them.
 */
class MyTicketsBuzzfeedTransferIncomingNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var imageLoader: SgImageLoader

    /**
     * Each callback receives the transfer passed to the latest setData, not one captured at
     * construction.
     */
    interface Listener {
        fun onAccept(transfer: MyTicketsBuzzfeedContentTransferIncoming)
        fun onDecline(transfer: MyTicketsBuzzfeedContentTransferIncoming)
    }

    private val message = TextView(context)
    val acceptButton = Button(context).apply { id = R.id.sg_my_tickets_transfer_accept; setText(R.string.sg_my_tickets_transfer_accept) }
    val declineButton = Button(context).apply { id = R.id.sg_my_tickets_transfer_decline; setText(R.string.sg_my_tickets_transfer_decline) }

    /**
     * Injection runs first, before any child is added, so imageLoader is set by the time the
     * layout is assembled.
     */
    init {
        if (!isInEditMode) getViewComponent<MyTicketsViewInjector>(context).inject(this)
        orientation = VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.sg_my_tickets_padding)
        setPadding(padding, padding, padding, padding)
        addView(message)
        // The inner LinearLayout keeps its default horizontal orientation, so the two buttons sit
        // side by side under the message.
        addView(LinearLayout(context).apply {
            addView(acceptButton)
            addView(declineButton)
        })
    }

    fun setData(transfer: MyTicketsBuzzfeedContentTransferIncoming, listener: Listener) {
        // If the transfer has no data or a null senderName, the string is formatted with an empty
        // name instead of the text "null".
        message.text = context.getString(R.string.sg_my_tickets_transfer_incoming, transfer.data?.senderName ?: "")
        acceptButton.setOnClickListener { listener.onAccept(transfer) }
        declineButton.setOnClickListener { listener.onDecline(transfer) }
    }
}
