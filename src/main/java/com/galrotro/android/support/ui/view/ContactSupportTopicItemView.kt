/*
 * Shows one support topic as a tappable row with a title, an optional subtitle and an optional
 * background resource. Callers assign title, subtitle, index and background, then call onChanged,
 * which copies those values onto the inflated child views; assigning the fields alone changes
 * nothing on screen.
 */
package com.galrotro.android.support.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import com.galrotro.android.support.ui.databinding.SgContactSupportOptionItemViewBinding
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.ForegroundConstraintLayout

class ContactSupportTopicItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ForegroundConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Must be assigned before onChanged runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: String
    var subtitle: String? = null
    var index: Int = -1

    @DrawableRes var background: Int? = null
    var listener: Listener? = null

    private val binding = SgContactSupportOptionItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Taps pass through a debounced listener, and a tap with no listener set is dropped.
        setDebounceOnClickListener {
            listener?.onClick(this)
        }
    }

    fun onChanged() {
        // The transition name follows the index, so row 2 becomes "option2", and an unset index
        // gives "option-1".
        ViewCompat.setTransitionName(this, "option$index")

        binding.textPrimary.setTextOrGoneIfEmpty(title)
        binding.textSecondary.setTextOrGoneIfEmpty(subtitle)

        // A null resource clears any earlier background; the cast selects View's Drawable setter
        // rather than this class's own nullable background property.
        background?.let(::setBackgroundResource) ?: run {
            setBackground(null as Drawable?)
        }
    }

    interface Listener {
        fun onClick(view: ContactSupportTopicItemView)
    }
}
