package com.galrotro.android.ui.utilities

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * Reads the text appearance that the theme names under [textAppearanceAttr], for text drawn on a
 * canvas.
 */
class TextAppearanceParser(private val context: Context, @AttrRes private val textAppearanceAttr: Int) {

    /** A paint with the appearance's text size and colour (the paint's defaults where it has none). */
    fun toTextPaint(): TextPaint {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        val value = TypedValue()
        if (context.theme.resolveAttribute(textAppearanceAttr, value, true) && value.resourceId != 0) {
            // Sorted by id, as obtainStyledAttributes needs: textSize comes before textColor.
            val attributes = context.obtainStyledAttributes(value.resourceId, intArrayOf(android.R.attr.textSize, android.R.attr.textColor))
            paint.textSize = attributes.getDimension(0, paint.textSize)
            paint.color = attributes.getColor(1, paint.color)
            attributes.recycle()
        }
        return paint
    }
}
