/*
 * A compound ticket view that shows either a section/row/seat layout or a general-admission
 * section, picking one by toggling two view groups. Each string property reads and writes the text
 * of one bound TextView. fromTicket fills every field from an AXSTicket, and init applies optional
 * colours from XML attributes.
 */
package com.belrelia.sdk.ui.template

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrelia.sdk.models.AXSTicket
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.marquee
import com.belrelia.sdk.ui.databinding.AxsWidgetTicketBinding

class AXSTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {
    /**
     * Inflating with this as the parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding = AxsWidgetTicketBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The getter only reads the GA group's visibility, so it reflects whatever the setter last
     * chose; the setter always shows exactly one of the two groups.
     */
    var isGA: Boolean
        get() = binding.axsTicketDetailsGAGroup.visibility == View.VISIBLE
        set(value) {
            binding.axsTicketDetailsNormalGroup.makeVisibleOrGone(!value)
            binding.axsTicketDetailsGAGroup.makeVisibleOrGone(value)
        }

    var row: String
        get() = binding.axsTicketRow.text.toString()
        set(value) {
            binding.axsTicketRow.text = value
        }
    var section: String
        get() = binding.axsTicketSection.text.toString()
        set(value) {
            binding.axsTicketSection.text = value
        }
    var seat: String
        get() = binding.axsTicketSeat.text.toString()
        set(value) {
            binding.axsTicketSeat.text = value
        }
    var sectionGA: String
        get() = binding.axsTicketSectionGA.text.toString()
        set(value) {
            binding.axsTicketSectionGA.text = value
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AXSTicketView, defStyle, 0)
            .apply {
                // 0 is the default and means "not set", so an explicitly transparent colour (also
                // 0) is ignored and the layout's own colour stays.
                getColor(R.styleable.AXSTicketView_axsUITicketContentColor, 0)
                    .takeIf { it != 0 }
                    ?.also {
                        binding.axsTicketSection.setTextColor(it)
                        binding.axsTicketRow.setTextColor(it)
                        binding.axsTicketSeat.setTextColor(it)
                        binding.axsTicketSectionGA.setTextColor(it)
                    }
                // The tint goes to the three labels only; the GA section text has no label here.
                getColor(R.styleable.AXSTicketView_axsUITicketTintColor, 0)
                    .takeIf { it != 0 }
                    ?.also {
                        binding.axsTicketSectionLabel.setTextColor(it)
                        binding.axsTicketRowLabel.setTextColor(it)
                        binding.axsTicketSeatLabel.setTextColor(it)
                    }
                // The TypedArray must be recycled after the colours are read and must not be
                // touched afterwards.
                recycle()
            }
    }

    fun fromTicket(ticket: AXSTicket, seatLocationVisible: Boolean = true) {
        // When the seat location is hidden, every text field shows "--" in place of the ticket
        // values.
        section = if (seatLocationVisible) ticket.section else "--"
        row = if (seatLocationVisible) ticket.row.orEmpty() else "--"
        seat = if (seatLocationVisible) ticket.seat else "--"
        // Blank descriptions fall back to the section: description "Floor" gives "Floor", while "
        // " or null gives ticket.section.
        sectionGA = if (seatLocationVisible) ticket.description?.ifBlank { null } ?: ticket.section else "--"
        // The layout choice follows ticket.isGA whether or not the location is hidden.
        isGA = ticket.isGA
    }

    fun marqueeSection() {
        binding.axsTicketSection.marquee()
    }
}
