/*
 * A text view that, when axsUIIgnoreHtmlStyling is set, keeps styled text but removes its size,
 * style and colour spans so the view's own text appearance applies; other spans stay.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.belrelia.sdk.ui.base.R

import kotlin.jvm.java
import kotlin.reflect.KClass

open class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val ignoreHtmlStyling: Boolean

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.HtmlTextView, defStyleAttr, 0)
        ignoreHtmlStyling = array.getBoolean(R.styleable.HtmlTextView_axsUIIgnoreHtmlStyling, false)
        array.recycle()
        // The superclass constructor sets the XML text before this flag is assigned, while it
        // still reads false, so the text is set again to strip it.
        if (ignoreHtmlStyling) setText(text)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Plain text is stored as spannable so spans can be removed afterwards; otherwise
        // this.text may not be Spannable and nothing would be stripped.
        super.setText(
            text,
            if (ignoreHtmlStyling && type == TextView.BufferType.NORMAL) TextView.BufferType.SPANNABLE else type
        )

        if (!ignoreHtmlStyling) return

        // Strip HTML styling spans so the view's own text appearance is used
        (this.text as? Spannable)?.run {
            STYLING_SPANS.forEach { spanClass ->
                getSpans(0, length, spanClass.java)?.forEach { removeSpan(it) }
            }
        }
    }

    companion object {
        private val STYLING_SPANS: List<KClass<out Any>> = listOf(
            RelativeSizeSpan::class,
            StyleSpan::class,
            ForegroundColorSpan::class
        )
    }
}
