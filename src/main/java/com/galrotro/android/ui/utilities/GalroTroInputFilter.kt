package com.galrotro.android.ui.utilities

import android.text.InputFilter
import android.text.Spanned

/**
 * An input filter that keeps only the characters that [isAllowed] accepts.
 */
abstract class GalroTroInputFilter : InputFilter {

    abstract fun isAllowed(c: Char): Boolean

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter(::isAllowed)
        // Null keeps the input as it is.
        return if (kept.length == end - start) null else kept
    }
}
