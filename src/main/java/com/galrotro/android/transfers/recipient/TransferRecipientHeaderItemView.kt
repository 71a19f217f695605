/*
 * A text view that titles a section of the recipient list; its Epoxy model builds it in code and
 * sets its text from a string resource.
 */
package com.galrotro.android.transfers.recipient

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * The title above a section of suggested recipients.
 */
class TransferRecipientHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setTitleResId(@StringRes titleResId: Int) = setText(titleResId)
}
