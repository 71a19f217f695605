/*
 * Reads the AppCompat buttonTint attribute from a compound button's XML attributes and applies it
 * as the support tint list, keeping the current tint when nothing is found.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.R
import androidx.core.widget.TintableCompoundButton

import com.belrelia.sdk.ui.base.utils.ext.getColorStateListCompat

fun TintableCompoundButton.fixButtonTint(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    val array
            = context.obtainStyledAttributes(
        attrs,
        R.styleable.CompoundButton,
        defStyleAttr,
        0
    )
    array.getColorStateListCompat(context, R.styleable.CompoundButton_buttonTint)?.let {
        supportButtonTintList = it
    }
    // The TypedArray must be recycled only after the tint has been read, since it cannot be used
    // once recycled.
    array.recycle()
}
