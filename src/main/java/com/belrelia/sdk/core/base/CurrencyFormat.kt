package com.belrelia.sdk.core.base

import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale

class CurrencyFormat(currency: Currency) {

    private val currencyNumberFormat =
        (DecimalFormat.getInstance(Locale.getDefault()) as DecimalFormat).apply {
            this.currency = currency
            // Always two decimals, rounded half-even by DecimalFormat's default.
            applyPattern("0.00")
            isGroupingUsed = false
        }
    /**
     * Must stay above currencySymbol, because properties initialize in declaration order and
     * currencySymbol reads this.
     */
    private val shouldUseCodeInsteadOfSymbol =
        CURRENCIES_USING_CODE_AS_SYMBOL.contains(currency.currencyCode)

    val currencySymbol: String =
        if (shouldUseCodeInsteadOfSymbol) {
            currency.currencyCode
        } else {
            // Locale.US keeps the symbol the same whatever the device locale is.
            currency.getSymbol(Locale.US)
        }

    private val currencyFormat =
        (DecimalFormat.getCurrencyInstance(Locale.getDefault()) as DecimalFormat).apply {
            // decimalFormatSymbols returns a copy, so this does not change the format
            this.decimalFormatSymbols.currencySymbol = this@CurrencyFormat.currencySymbol
            this.currency = currency
            isGroupingUsed = false
        }

    val isSignOnStart: Boolean =
        currencyFormat.toPattern().indexOf("¤") == 0 // Symbol position, before or after number

    val decimalSeparator: Char =
        currencyFormat.decimalFormatSymbols.decimalSeparator

    /**
     * Any parse failure returns null.
     */
    fun parse(str: String): Float? {
        // Strip the currency symbol so the plain number format can parse the rest.
        return try {
            currencyNumberFormat
                .parse(str.replace(currencySymbol, "").trim())
                ?.toFloat()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null input gives null. For CAD with the sign after the number, 1234.5 formats as "1234.50
     * CAD" where '.' is the separator.
     */
    fun format(n: Number?): String? {
        return n?.let {
            val number = currencyNumberFormat.format(n)

            // Example currencyFormat -> '#,###,##0.00 ¤'
            // returns output for Symbol Sign after Num, which is signOnStart = false, i.e. 1.00 $
            return if (isSignOnStart) "$currencySymbol $number" else "$number $currencySymbol"
        }
    }

    companion object {
        private val CURRENCIES_USING_CODE_AS_SYMBOL = listOf("CAD")
    }
}
