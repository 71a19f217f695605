package com.galrotro.android.utilities

import java.text.NumberFormat
import java.util.Locale

/**
 * Prices as the SDK shows them: US dollars with cents, e.g. "$1,234.50".
 */
object CurrencyFormatting {
    @JvmStatic
    fun getDecimalCurrencyFormat(): NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
}
