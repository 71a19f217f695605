/*
 * Blocks input holding anything but letters, digits, period, comma, exclamation mark or
 * whitespace.
 */
package com.belrelia.sdk.ui.base.utils.input

import android.text.InputFilter
import android.text.Spanned

class PlainTextInputFilter : InputFilter {

    companion object {
        private val REGEX = "[\\p{Alpha}\\p{Digit}.,!\\s]*".toPattern()
    }

    /**
     * The whole source must match; null keeps the insertion unchanged, while an empty string drops
     * all of it.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dst: Spanned?, dstart: Int, dend: Int): CharSequence? = if (REGEX.matcher(source).matches()) {
        null
    } else {
        ""
    }
}
