/*
 * A FrameLayout that hands its window insets, unaltered, to each child reached through
 * forEachChildren and then returns the original insets to its caller.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

import com.belrelia.sdk.ui.base.utils.ext.forEachChildren

class InsetsFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        forEachChildren {
            it.dispatchApplyWindowInsets(insets)
        }
        return insets
    }
}
