/*
 * Shows the network-error layout with 24 dp of vertical padding and sends taps on its retry
 * control to a settable listener. Layout params live in a field: setLayoutParams with
 * ConstraintLayout params only stores them, getLayoutParams returns them, and onChanged wires the
 * retry click and then applies the stored params to the view.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.ui.databinding.SgMsvErrorNetworkBinding
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater

internal class MembershipCardErrorView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface RetryListener {
        fun retry()
    }

    // The third argument attaches the inflated views as children of this view.
    private val binding: SgMsvErrorNetworkBinding = SgMsvErrorNetworkBinding.inflate(layoutInflater(), this, true)

    // This is read when the click happens, so it can be set before or after onChanged. While it is
    // null, a tap does nothing.
    var retryListener: RetryListener? = null

    init {
        setPadding(0, 24.dpToPx(context), 0, 24.dpToPx(context))
    }

    // Default is full width and wrap-content height, used until a caller stores other params.
    private var constraintLayoutParams: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun getLayoutParams(): ConstraintLayout.LayoutParams {
        return constraintLayoutParams
    }

    // This only records the params. They reach the view when onChanged runs.
    fun setLayoutParams(layoutParams: ConstraintLayout.LayoutParams) {
        constraintLayoutParams = layoutParams
    }

    fun onChanged() {
        binding.tapToRetry.setOnClickListener {
            retryListener?.retry()
        }

        // Applies the stored params through the regular View setter
        setLayoutParams(constraintLayoutParams as ViewGroup.LayoutParams)
    }
}
