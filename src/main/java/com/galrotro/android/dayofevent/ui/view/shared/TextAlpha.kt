package com.galrotro.android.dayofevent.ui.view.shared

import android.widget.TextView

/** Fades the text colour, leaving the view's own alpha alone. */
internal fun TextView.setTextAlpha(alpha: Float) {
    setTextColor(textColors.withAlpha((alpha * 255).toInt()))
}
