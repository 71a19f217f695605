/*
 * A MaterialRadioButton that, once the superclass constructor has applied its attributes, hands
 * the same context, attributes and default style to fixButtonTint.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.radiobutton.MaterialRadioButton

class FixedRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialRadioButton(context, attrs, defStyleAttr) {

    init {
        fixButtonTint(context, attrs, defStyleAttr)
    }
}
