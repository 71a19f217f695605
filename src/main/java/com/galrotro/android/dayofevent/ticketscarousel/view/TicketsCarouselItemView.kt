/*
 * Carousel page for one ticket, laid out in code as a vertical stack of the ticket display, a
 * position line and an info button. The Epoxy Model builds this view and calls bind. bind fills
 * the three parts from the model and routes ticket and info clicks to the transformer's listener.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselEpoxyTransformer
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv

/**
 * One ticket of the carousel: its barcode (or the icon that opens it), its place in the group and
 * the group's info button when it has notes.
 */
class TicketsCarouselItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val msv = EventTicketMsv(context)
    val positionText = TextView(context).apply { gravity = Gravity.CENTER }
    val infoButton = Button(context).apply { setText(R.string.sg_tickets_carousel_info) }

    init {
        orientation = VERTICAL
        addView(msv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(positionText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(infoButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun bind(model: Model) {
        // A group with no display mode is shown as PLACEHOLDER.
        msv.setData(model.ticket, model.ticketGroup.displayMode ?: EventTicketGroup.DisplayMode.PLACEHOLDER, model.colors, false)
        // Listeners are reset on each bind, so a recycled view reports clicks for its current
        // model.
        msv.clickListener = { model.listener.onTicketClick(it, model.ticketGroup) }
        // position is zero-based, so the first of three tickets passes 1 and 3 to the string.
        positionText.text = resources.getString(R.string.sg_tickets_carousel_position, model.position + 1, model.count)
        // The button is GONE when the group's additional notes are null or empty.
        infoButton.isVisible = !model.ticketGroup.additionalNotes.isNullOrEmpty()
        infoButton.setOnClickListener { model.listener.onInfoClick(model.ticketGroup) }
    }

    /** The carousel item's epoxy model. */
    class Model(
        val ticket: EventTicket,
        val ticketGroup: EventTicketGroup,
        val colors: Colors,
        val position: Int,
        val count: Int,
        val listener: TicketsCarouselEpoxyTransformer.Listener,
    ) : EpoxyModel<TicketsCarouselItemView>() {
        /**
         * No layout resource is used, because buildView below creates the view in code.
         */
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): TicketsCarouselItemView =
            TicketsCarouselItemView(parent.context).apply {
                // Each page takes the carousel's width, so one ticket shows at a time.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

        override fun bind(view: TicketsCarouselItemView) = view.bind(this)

        /**
         * equals compares the shown data but not the listener, so two models that differ only in
         * their listener are equal.
         */
        override fun equals(other: Any?): Boolean =
            other is Model && other.ticket == ticket && other.ticketGroup == ticketGroup && other.colors == colors &&
                other.position == position && other.count == count

        /**
         * Only the ticket is hashed. Models that are equal under equals have equal tickets, so
         * they hash alike.
         */
        override fun hashCode(): Int = ticket.hashCode()
    }
}
