package com.galrotro.domain.view.extensions

import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * Sizes an auto-sizing text view's text again for its current bounds, e.g. once it has been laid
 * out: setting the auto-size range anew makes the view measure its text again.
 */
fun AppCompatTextView.forceAutoSizeCalculation() {
    if (TextViewCompat.getAutoSizeTextType(this) == TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE) return
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this,
        TextViewCompat.getAutoSizeMinTextSize(this),
        TextViewCompat.getAutoSizeMaxTextSize(this),
        maxOf(1, TextViewCompat.getAutoSizeStepGranularity(this)),
        TypedValue.COMPLEX_UNIT_PX,
    )
}
