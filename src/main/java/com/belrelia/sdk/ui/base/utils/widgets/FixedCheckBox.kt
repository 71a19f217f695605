/*
 * A Material check box whose constructors all delegate to the three-argument one, which passes the
 * same context, attributes and default style attribute to fixButtonTint once the superclass has
 * finished.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * [MaterialCheckBox] that re-applies the button tint from its attributes after construction.
 */
open class FixedCheckBox : MaterialCheckBox {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs,
            defStyleAttr) {
        fixButtonTint(context, attrs, defStyleAttr)
    }

}
