/*
 * Material TextInputLayout whose constructor injects its logger from the view component when that
 * component implements GalroTroTextInputLayoutInjector.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

/**
 * The SDK's text input layout. Its logger comes from the view component.
 */
class GalroTroTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle,
) : TextInputLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var logger: Logger

    init {
        // Skipped in the layout editor; with no matching component the logger stays uninitialised,
        // and reading it throws.
        if (!isInEditMode) {
            GalroTroDaggerUtils.getViewComponent<Any?>(context)
                ?.let { it as? GalroTroTextInputLayoutInjector }
                ?.inject(this)
        }
    }
}
