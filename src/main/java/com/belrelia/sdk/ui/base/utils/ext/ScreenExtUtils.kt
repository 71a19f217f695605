package com.belrelia.sdk.ui.base.utils.ext

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

fun TextView.setHtmlText(text: String) {
    setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
}

/**
 * Whether the hosting window forbids screenshots and shows no content in the recents list.
 */
fun Fragment.getSecure(): Boolean =
    (activity?.window?.attributes?.flags ?: 0) and WindowManager.LayoutParams.FLAG_SECURE != 0

fun Fragment.setSecure(secure: Boolean) {
    activity?.window?.run {
        if (secure) addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        else clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

/**
 * Whether any part of this view lies inside the visible area of [container].
 */
fun View.isVisibleInContainer(container: View): Boolean {
    if (!isShown) return false
    val viewRect = Rect()
    val containerRect = Rect()
    return getGlobalVisibleRect(viewRect) && container.getGlobalVisibleRect(containerRect) &&
        Rect.intersects(viewRect, containerRect)
}

object ColorUtils {
    /**
     * A colour is dark when its luminance is below one half, so light text reads on it.
     */
    fun isDark(color: Int): Boolean =
        (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 < 0.5
}
