/*
 * Turns a Material text field into a currency input. setFormat picks a region configuration that
 * installs input filters plus a key listener or input type. It then attaches a TextWatcher that
 * wraps typed numbers with the currency sign and blanks text the format cannot parse.
 * onSelectionChanged uses the characters stored by setFormat to keep a collapsed cursor inside the
 * numeric span, so nothing is clamped before setFormat is called.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.widget.EditText
import com.belrelia.sdk.core.base.CurrencyFormat
import com.belrelia.sdk.models.AXSRegionData
import com.google.android.material.textfield.TextInputEditText

class CurrencyEditText : TextInputEditText {
    private var formatWatcher: TextWatcher? = null
    /**
     * Digits plus decimal separator, set by setFormat; while null, cursor clamping is skipped.
     */
    private var symbols: CharArray? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setFormat(format: CurrencyFormat, currentRegion: AXSRegionData) {
        val currencySign = format.currencySymbol

        val allowedSymbols = "0123456789${format.decimalSeparator}"
        symbols = allowedSymbols.toCharArray()

        // The SE region gets extra filtering and the phone input type; every other region uses a
        // digits key listener.
        val configuration = when (currentRegion) {
            AXSRegionData.SE ->
                SECurrencyInputConfiguration(this, format, allowedSymbols, format.decimalSeparator)

            else ->
                DefaultCurrencyInputConfiguration(this, format, allowedSymbols, format.decimalSeparator)
        }
        configuration.setup()

        // Removing the previous watcher keeps repeated setFormat calls from stacking formatters.
        formatWatcher?.also { removeTextChangedListener(it) }
        formatWatcher = object : TextWatcher {

            private var current = ""
            private val isSignOnStart = format.isSignOnStart
            // Re-entry guard: setText below fires onTextChanged again, which returns early while
            // this is false.
            private var active = true

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!active || current == s.toString()) return

                active = false

                var formatted = s.toString()
                var needToMoveCursor = false
                // Example with the sign "kr" at the end: typing "5" becomes "5 kr" if that parses,
                // and the cursor goes to indexOf("5") + 1 = 1, before the sign.
                if (!s.contains(currencySign)) {
                    formatted = (if (isSignOnStart) "$currencySign $formatted" else "$formatted $currencySign").let {
                        if (configuration.isCorrectCurrency(it)) it else ""
                    }
                    needToMoveCursor = true
                } else if (!configuration.isCorrectCurrency(formatted)) formatted = ""

                val trimmedText = s.toString().trim()
                // Text left holding only the sign, such as after deleting every digit, is cleared.
                if (trimmedText == currencySign) {
                    formatted = ""
                }

                // setText runs only on a real change, avoiding a redundant edit and cursor reset.
                if (formatted.toString() != s.toString()) setText(formatted)
                if (needToMoveCursor && formatted.isNotEmpty()) setSelection(formatted.indexOf(s.toString()) + s.toString().length)
                active = true
            }
        }
        addTextChangedListener(formatWatcher)
    }

    private abstract class CurrencyInputConfiguration(
        protected val target: EditText,
        protected val format: CurrencyFormat,
        protected val allowedSymbols: String,
        private val decimalSeparator: Char
    ) {
        /**
         * Base filter drops an inserted decimal separator when the field already contains one; any
         * other input passes through.
         */
        protected open val inputFilters = mutableListOf<InputFilter>(
            object : InputFilter {
                override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                    return if (source.firstOrNull() == decimalSeparator) {
                        if (target.text.contains(decimalSeparator)) "" else source
                    } else source
                }
            }
        )

        open fun setup() {
            target.filters = inputFilters.toTypedArray()
        }

        /**
         * Valid means CurrencyFormat.parse returns non-null for the string.
         */
        fun isCorrectCurrency(str: String) = format.parse(str) != null
    }

    private class DefaultCurrencyInputConfiguration(
        target: EditText,
        format: CurrencyFormat,
        allowedSymbols: String,
        decimalSeparator: Char,
    ): CurrencyInputConfiguration(target, format, allowedSymbols, decimalSeparator) {
        override fun setup() {
            super.setup()

            // Keyboard input is limited to the digits and the decimal separator.
            target.keyListener = DigitsKeyListener.getInstance(allowedSymbols)
        }
    }

    private class SECurrencyInputConfiguration(
        target: EditText,
        format: CurrencyFormat,
        allowedSymbols: String,
        decimalSeparator: Char
    ): CurrencyInputConfiguration(target, format, allowedSymbols, decimalSeparator) {
        /**
         * Inserted at index 0 so it runs before the separator filter. Single allowed characters
         * pass, a single '.' becomes ',', and longer inserts such as pastes are kept only if they
         * parse as a currency.
         */
        override val inputFilters = super.inputFilters.apply {
            add(0, object : InputFilter {
                override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                    return if (source.length == 1 && allowedSymbols.contains(source[0])) {
                        source
                    } else if (source.length == 1 && source[0] == '.') {
                        ","
                    } else {
                        if (isCorrectCurrency(source.toString())) {
                            source
                        } else {
                            ""
                        }
                    }
                }
            })
        }

        override fun setup() {
            super.setup()

            // Uses the phone input type instead of a DigitsKeyListener, so character checks rest
            // on the filters above.
            target.inputType = InputType.TYPE_CLASS_PHONE
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        val symbols = symbols ?: return
        // Only a collapsed cursor is moved; range selections are left alone.
        if (selStart != selEnd) return

        // Keep the cursor inside the numeric part of the text
        val currentText = text.toString()
        // Example: for "$ 12" the bounds are 2 and 4, so a cursor at 0 is moved to 4.
        val firstCorrectIndex = currentText.indexOfAny(symbols).coerceAtLeast(0)
        val lastCorrectIndex = currentText.lastIndexOfAny(symbols).let {
            // With no allowed character present, the text length is the upper bound.
            if (it < 0) length() else it + 1
        }

        // Any out-of-range cursor goes to the end of the number, not to the nearer bound.
        val position = selStart.coerceIn(firstCorrectIndex, lastCorrectIndex).let {
            if (it != selStart) lastCorrectIndex else it
        }
        if (selStart != position) {
            // Any exception from setSelection is ignored, leaving the cursor where it was.
            try {
                setSelection(position, position)
            } catch (ignored: Exception) {
            }
        }
    }

}
