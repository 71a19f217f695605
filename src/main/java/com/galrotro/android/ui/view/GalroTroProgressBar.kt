/*
 * A progress bar whose indeterminate spinner is tinted from the `sgIndeterminateTint` attribute,
 * falling back to the brand primary color when that attribute is not set.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.galrotro.android.ui.R

open class GalroTroProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle,
    defStyleRes: Int = android.R.style.Widget_Material_ProgressBar
) : ProgressBar(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // The attributes are resolved through the theme using the given default style, and
        // `recycle` is called only after the tint has been read.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.SgGalroTroProgressBar, defStyleAttr, defStyleRes)
        val defaultColor = ContextCompat.getColor(context, R.color.sg_brand_primary)
        val tint = attributes.getColor(R.styleable.SgGalroTroProgressBar_sgIndeterminateTint, defaultColor)

        indeterminateTintList = ColorStateList.valueOf(tint)

        attributes.recycle()
    }
}
