package com.galrotro.android.ui.utilities

import android.widget.EditText
import com.galrotro.android.ui.R
import com.google.android.material.textfield.TextInputLayout

/** A required field was left empty; the field shows why. */
class InvalidInputException(message: String) : Exception(message)

/**
 * Reads form fields and marks the empty required ones.
 */
object InputUtils {

    /** Told whether a field's value passed. */
    interface InputDelegate {
        fun onError(badValue: String?, error: String?)
        fun onNoError(value: String?)
    }

    /** The field's trimmed text; an empty one is marked on [wrap] and throws. */
    @JvmStatic
    @Throws(InvalidInputException::class)
    fun getAndValidateNotEmpty(wrap: TextInputLayout, input: EditText): String =
        getAndValidate(wrap, input, true)!!

    /** The field's trimmed text, null when empty; an empty [required] one is marked on [wrap] and throws. */
    @JvmStatic
    @Throws(InvalidInputException::class)
    fun getAndValidate(wrap: TextInputLayout, input: EditText, required: Boolean): String? {
        val value = input.text?.toString()?.trim().orEmpty()
        if (value.isEmpty() && required) {
            val error = input.context.getString(R.string.sg_input_required)
            wrap.error = error
            throw InvalidInputException(error)
        }
        wrap.error = null
        return value.ifEmpty { null }
    }

    /** The field's trimmed text, or null when empty; [delegate] hears which. */
    @JvmStatic
    fun getAndValidateNotEmpty(inputView: EditText, delegate: InputDelegate): String? {
        val value = inputView.text?.toString()?.trim().orEmpty()
        return if (value.isEmpty()) {
            delegate.onError(value, inputView.context.getString(R.string.sg_input_required))
            null
        } else {
            delegate.onNoError(value)
            value
        }
    }
}
