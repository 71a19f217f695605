/*
 * Ticket row of a transfer. It injects its image loader, inflates its layout into itself, and on
 * bind sets the label, value and image from a Ticket.
 */
package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.transfers.R
import com.galrotro.domain.common.model.tickets.Ticket
import javax.inject.Inject

/**
 * One ticket of a transfer: its image, label and value.
 */
class TransferTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var imageLoader: SgImageLoader

    init {
        // Injection comes first, so imageLoader is set before any bind. Inflating with this as
        // root adds the layout's views as children of this view.
        getViewComponent<TransferViewInjector>(context).inject(this)
        View.inflate(context, R.layout.sg_transfer_ticket_view, this)
    }

    fun bind(ticket: Ticket) {
        // Views are looked up on each bind rather than cached.
        findViewById<TextView>(R.id.label_text_view).text = ticket.label
        findViewById<TextView>(R.id.value_text_view).text = ticket.value
        imageLoader.load(ticket.imageUrl).into(findViewById<ImageView>(R.id.ticket_image_view))
    }
}
