package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** ConstraintLayout whose subclasses set a foreground (e.g. a ripple) through android:foreground. */
open class ForegroundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** Draws [drawable] (e.g. a ripple) over the content. */
    fun setForegroundCompat(drawable: Drawable?) {
        foreground = drawable
    }
}
