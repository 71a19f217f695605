/*
 * Loads a drawable resource into an image view, with an optional tint.
 */
package com.galrotro.android.ui.utilities

import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Shows the drawable [drawableRes], tinted with [tint] where one is given.
 */
fun ImageView.setVectorDrawable(@DrawableRes drawableRes: Int, @ColorInt tint: Int? = null) {
    // mutate gives this drawable its own state, so the tint does not spread to other users of the
    // resource.
    val drawable = AppCompatResources.getDrawable(context, drawableRes)?.mutate()
    if (drawable != null && tint != null) {
        DrawableCompat.setTint(drawable, tint)
    }
    setImageDrawable(drawable)
}
