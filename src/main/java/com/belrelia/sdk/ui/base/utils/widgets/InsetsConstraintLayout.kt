/*
 * Passes the same window insets to each child visited by forEachChildren, so one child consuming
 * them does not change what its siblings get, and returns them unchanged.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets

import androidx.constraintlayout.widget.ConstraintLayout

import com.belrelia.sdk.ui.base.utils.ext.forEachChildren

class InsetsConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        forEachChildren {
            it.dispatchApplyWindowInsets(insets)
        }
        return insets
    }
}
