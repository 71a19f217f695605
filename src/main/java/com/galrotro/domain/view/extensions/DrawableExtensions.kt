package com.galrotro.domain.view.extensions

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/** A tintable copy of this drawable of its own, tinted in [mode]; null stays null. */
fun Drawable?.wrapAndSetTintMode(mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN): Drawable? =
    this?.let { DrawableCompat.wrap(it.mutate()).also { wrapped -> DrawableCompat.setTintMode(wrapped, mode) } }

fun Drawable.tintCompat(@ColorInt color: Int) {
    DrawableCompat.setTint(this, color)
}
