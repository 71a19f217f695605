package com.galrotro.android.design.typography

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.widget.TextViewCompat

/**
 * Gives the text the appearance that the theme names under [typestyle] (a theme attribute such as
 * sgTypefaceText2TitleGrey); nothing changes where the theme has none.
 */
fun TextView.applyTypestyle(@AttrRes typestyle: Int) {
    val value = TypedValue()
    if (context.theme.resolveAttribute(typestyle, value, true) && value.resourceId != 0) {
        TextViewCompat.setTextAppearance(this, value.resourceId)
    }
}
