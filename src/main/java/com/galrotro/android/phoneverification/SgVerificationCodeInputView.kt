/*
 * Turns a horizontal row of six TextViews into a numeric code field in which the layout itself
 * acts as the text editor. Hardware key events arrive through the key listener and soft keyboard
 * deletions through a custom input connection. Both paths end in setInputDigitValue, which fills
 * or clears one box at a time and can send the finished code to the listener when auto submit is
 * on. Because of that, setInputDigits turns the flag off while it fills boxes in bulk and checks
 * once at the end.
 */
package com.galrotro.android.phoneverification

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import android.widget.TextView
import com.galrotro.android.ui.utilities.KeyboardUtils

class SgVerificationCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface VerificationCodeInputViewListener {
        fun onImeGoPressed(input: String)

        fun onIncompleteCodeSubmitted()
    }

    /**
     * Filled once in init from the inflated layout, with one slot per code digit; the !! reads
     * elsewhere rely on every slot being set.
     */
    private val inputDigits = arrayOfNulls<TextView>(VERIFICATION_CODE_LENGTH)

    private var listener: VerificationCodeInputViewListener? = null

    /**
     * Read from the sgAutoSubmit attribute; when true, filling the last empty box sends the code
     * to the listener without an explicit Go.
     */
    private var autoSubmit: Boolean = false

    init {
        initAttrs(attrs)

        // The layout must be focusable, including in touch mode, so that a tap gives it focus and
        // the keyboard targets it rather than the child TextViews.
        isFocusable = true
        isFocusableInTouchMode = true
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        inflate(context, R.layout.sg_view_verification_code_input, this)

        inputDigits[0] = findViewById(R.id.input_digit_1)
        inputDigits[1] = findViewById(R.id.input_digit_2)
        inputDigits[2] = findViewById(R.id.input_digit_3)
        inputDigits[3] = findViewById(R.id.input_digit_4)
        inputDigits[4] = findViewById(R.id.input_digit_5)
        inputDigits[5] = findViewById(R.id.input_digit_6)

        setOnClickListener { KeyboardUtils.showKeyboard(this) }

        setOnKeyListener { _, keyCode, event ->
            when {
                // Only key releases are handled, so each press acts once; down events return false
                // and pass on.
                event.action != KeyEvent.ACTION_UP -> return@setOnKeyListener false
                // Handles Enter, which includes the Enter key BaseInputConnection sends for the
                // IME Go action; this branch then falls through to return false.
                keyCode == KeyEvent.KEYCODE_ENTER -> onImeGoPressed()
                keyCode == KeyEvent.KEYCODE_DEL -> {
                    // Clears the rightmost filled box, the same as deleteInput; when every box is
                    // already empty the event is not consumed.
                    for (i in inputDigits.indices.reversed()) {
                        val inputDigit = inputDigits[i]!!
                        if (!TextUtils.isEmpty(inputDigit.text.toString())) {
                            setInputDigitValue(inputDigit, "")

                            return@setOnKeyListener true
                        }
                    }
                }
                else -> {
                    // event.number gives the digit the key would produce, and a key without one
                    // yields a value outside 0..9 and is ignored. For example, pressing 7 with
                    // "12" entered puts 7 into the third box; when all boxes are full the key is
                    // not consumed.
                    val value = Character.getNumericValue(event.number)
                    if (value in 0..9) {
                        for (inputDigit in inputDigits) {
                            if (TextUtils.isEmpty(inputDigit!!.text.toString())) {
                                setInputDigitValue(inputDigit, value.toString())

                                return@setOnKeyListener true
                            }
                        }
                    }
                }
            }

            return@setOnKeyListener false
        }
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        // The typed array must be recycled after reading; a view built without attrs keeps auto
        // submit off.
        val a = resources.obtainAttributes(attrs, R.styleable.SgVerificationCodeInputView)
        autoSubmit = a.getBoolean(R.styleable.SgVerificationCodeInputView_sgAutoSubmit, false)
        a.recycle()
    }

    fun setListener(listener: VerificationCodeInputViewListener?) {
        this.listener = listener
    }

    override fun onCheckIsTextEditor(): Boolean {
        return true
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // Soft keyboards delete via the input connection rather than key events
        val baseInputConnection = object : BaseInputConnection(this, false) {
            // A one-character backspace from a soft keyboard clears the last filled box, while
            // other deletion ranges keep the base behaviour.
            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                return if (beforeLength == 1 && afterLength == 0) {
                    deleteInput()
                    true
                } else {
                    super.deleteSurroundingText(beforeLength, afterLength)
                }
            }
        }
        // The number input class asks for a digit keypad, and NO_EXTRACT_UI stops the keyboard
        // from covering the screen with its own full-screen text field.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        outAttrs.actionLabel = null
        outAttrs.imeOptions = EditorInfo.IME_ACTION_GO or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        return baseInputConnection
    }

    private fun onImeGoPressed() {
        val inputDigits = getInputDigits()
        // The length reaches six only when every box holds one digit, because boxes are only ever
        // set to a single character or to empty.
        if (inputDigits.length != VERIFICATION_CODE_LENGTH) {
            listener?.onIncompleteCodeSubmitted()
        } else {
            listener?.onImeGoPressed(inputDigits)
        }
    }

    fun setInputDigits(inputDigits: String) {
        if (TextUtils.isEmpty(inputDigits)) {
            return
        }

        // Non-digits are stripped, so "12-34 56" becomes 123456. The loop drops digits past the
        // sixth, and boxes past the last given digit keep their current value.
        val digits = inputDigits.replace("\\D+".toRegex(), "").toCharArray()

        // Auto submit is switched off while filling so that completing the sixth box does not fire
        // mid-loop; the flag is restored and checked once after the loop.
        val submit = autoSubmit
        autoSubmit = false
        for (i in 0 until this.inputDigits.size) {
            if (i >= digits.size) {
                break
            }

            setInputDigitValue(this.inputDigits[i], digits[i].toString())
        }
        autoSubmit = submit

        if (autoSubmit && digits.isNotEmpty() && getInputDigits().length == VERIFICATION_CODE_LENGTH) {
            onImeGoPressed()
        }
    }

    fun clear() {
        for (inputDigit in inputDigits) {
            setInputDigitValue(inputDigit, "")
        }
    }

    internal fun deleteInput() {
        for (i in inputDigits.indices.reversed()) {
            val inputDigit = inputDigits[i]!!
            if (!TextUtils.isEmpty(inputDigit.text.toString())) {
                setInputDigitValue(inputDigit, "")

                return
            }
        }
    }

    private fun setInputDigitValue(textView: TextView?, inputValue: String) {
        textView?.text = inputValue
        // Empty boxes show the placeholder drawable, and filled ones drop it.
        if (inputValue.isEmpty()) {
            textView?.setBackgroundResource(R.drawable.sg_verification_input_middot)
        } else {
            textView?.background = null

            // This is checked after every filled box, so the listener can receive the code from
            // inside a key or input connection callback.
            if (autoSubmit && getInputDigits().length == VERIFICATION_CODE_LENGTH) {
                onImeGoPressed()
            }
        }
    }

    private fun getInputDigits(): String {
        val inputDigitsStringBuilder = StringBuilder(VERIFICATION_CODE_LENGTH)

        for (inputDigit in inputDigits) {
            inputDigitsStringBuilder.append(inputDigit!!.text.toString())
        }

        return inputDigitsStringBuilder.toString()
    }

    companion object {
        const val VERIFICATION_CODE_LENGTH = 6
    }
}
