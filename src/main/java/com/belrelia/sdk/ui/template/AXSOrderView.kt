/*
 * Builds an order summary widget by inflating its layout into this ConstraintLayout and exposing
 * the child views through nullable properties. The constructor reads styleable attributes once,
 * applying text appearance and color to four text views and one shared background tint to both
 * ticket count views. Each text setter writes its view and shows it only for a non-null value,
 * while its getter reads the displayed text back. Ticket state and event status share a slot:
 * setting either to a non-null value hides the other.
 */
package com.belrelia.sdk.ui.template

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.databinding.AxsWidgetOrderBinding

class AXSOrderView : ConstraintLayout {

    /**
     * Property initializers run after the super constructor but before the constructor body, so
     * the binding exists when attributes are applied below; passing this as parent attaches the
     * inflated layout directly.
     */
    private val binding = AxsWidgetOrderBinding
        .inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)
    /**
     * Every shorter constructor chains here, supplying null attrs and zero default style and style
     * resource.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.AXSOrderView,
            defStyle, defStyleRes
        )
        binding.axsOrderTicketsCount.applyTextAttrs(
            typedArray,
            R.styleable.AXSOrderView_axsUITicketsCountStyle,
            R.styleable.AXSOrderView_axsUITicketsCountTextColor
        )

        binding.axsOrderOutlineTicketsCount.applyTextAttrs(
            typedArray,
            R.styleable.AXSOrderView_axsUITicketsCountStyle,
            R.styleable.AXSOrderView_axsUITicketsCountTextColor
        )

        binding.axsOrderHint.applyTextAttrs(
            typedArray,
            R.styleable.AXSOrderView_axsUIHintStyle,
            R.styleable.AXSOrderView_axsUIHintTextColor
        )

        binding.axsOrderTicketsState.applyTextAttrs(
            typedArray,
            R.styleable.AXSOrderView_axsUITicketsStatusStyle,
            R.styleable.AXSOrderView_axsUITicketsStatusTextColor
        )

        // The tint is applied only when the attribute is set, and the same list goes to both count
        // views.
        typedArray.getColorStateList(R.styleable.AXSOrderView_axsUITicketsCountBackgroundTint)?.let {
            binding.axsOrderTicketsCount.backgroundTintList = it
            binding.axsOrderOutlineTicketsCount.backgroundTintList = it
        }


        // Recycled only after the last read, so the typed array must not be touched later in this
        // body.
        typedArray.recycle()
    }

    private fun TextView.applyTextAttrs(
        typedArray: TypedArray,
        styleResId: Int,
        colorResId: Int
    ) {
        // A resource id of 0 means the attribute is unset, so no appearance is applied.
        typedArray.getResourceId(styleResId, 0).takeIf { it != 0 }?.let {
            TextViewCompat.setTextAppearance(this, it)
        }

        // The color is applied after the appearance, so an explicit color attribute overrides the
        // appearance's color.
        typedArray.getColorStateList(colorResId)?.let {
            setTextColor(it)
        }
    }

    var ticketsCount: Int?
        get() = binding.axsOrderTicketsCount.text.toString().toIntOrNull()
        set(value) {
            // For null the text becomes "null" and the view is gone; the getter then returns null
            // because "null" does not parse as an integer.
            binding.axsOrderTicketsCount.text = value.toString()
            binding.axsOrderTicketsCount.makeVisibleOrGone(value != null)
        }

    var outlineTicketsCount: Int?
        get() = binding.axsOrderOutlineTicketsCount.text.toString().toIntOrNull()
        set(value) {
            binding.axsOrderOutlineTicketsCount.text = value.toString()
            binding.axsOrderOutlineTicketsCount.makeVisibleOrGone(value != null)
        }

    var hint: String?
        get() = binding.axsOrderHint.text.toString().takeIf { it.isNotEmpty() }
        set(value) {
            binding.axsOrderHint.text = value
            binding.axsOrderHint.makeVisibleOrGone(value != null)
        }

    var ticketsState: String?
        get() = binding.axsOrderTicketsState.text.toString().takeIf { it.isNotEmpty() }
        set(value) {
            binding.axsOrderTicketsState.text = value
            binding.axsOrderTicketsState.makeVisibleOrGone(value != null)
            // Setting null hides only this view and does not bring the event status back.
            if (value != null) {
                binding.axsOrderEventStatus.makeGone()
            }
        }

    var eventStatus: String?
        get() = binding.axsOrderEventStatus.text.toString().takeIf { it.isNotEmpty() }
        set(value) {
            binding.axsOrderEventStatus.text = value
            binding.axsOrderEventStatus.makeVisibleOrGone(value != null)
            if (value != null) {
                binding.axsOrderTicketsState.makeGone()
            }
        }

    var eventStatusColor: Int
        get() = binding.axsOrderEventStatus.currentTextColor
        set(value) {
            binding.axsOrderEventStatus.setTextColor(value)
        }

    var outlineTicketsCountEnabled: Boolean
        get() = binding.axsOrderOutlineTicketsCount.isEnabled
        set(value) {
            binding.axsOrderOutlineTicketsCount.isEnabled = value
        }

    fun setOnTicketClickListener(listener: (View) -> Unit) {
        // The listener goes on the group view rather than on an individual count view.
        binding.axsOrderTicketsCountGroup.setOnClickListener(listener)
    }

    val event: AXSEventView get() = binding.axsOrderEvent
}
