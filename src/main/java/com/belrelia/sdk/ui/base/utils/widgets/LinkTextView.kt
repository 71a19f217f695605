/*
 * Makes every URL span in the displayed text report taps to one listener set through
 * setOnLinkClickListener instead of acting on the link itself, and draws those links without an
 * underline. setText installs the link movement method so spans react to taps, lets the superclass
 * set the text, and then rewrites each span. The styled boolean read in init decides in ExtURLSpan
 * whether the default link styling is applied at all.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.belrelia.sdk.ui.base.R

class LinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HtmlTextView(context, attrs, defStyleAttr) {

    private val overrideLinkColor: Boolean
    private var linkClickListener: ((LinkTextView, String) -> Unit)? = null

    init {
        // Read once at construction and fixed afterwards; it defaults to false, so links keep the
        // standard link styling unless the attribute is set.
        val array = context.obtainStyledAttributes(attrs, R.styleable.LinkTextView, defStyleAttr, 0)
        overrideLinkColor = array.getBoolean(R.styleable.LinkTextView_axsUIOverrideLinkColor, false)
        array.recycle()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // This must be in place for spans to receive taps. The type check keeps an existing
        // LinkMovementMethod instead of reassigning it on every setText call.
        if (movementMethod !is LinkMovementMethod) movementMethod = LinkMovementMethod.getInstance()
        super.setText(text, type)
        // Swap plain URL spans for ones that route clicks to the link listener
        if (getText() is Spannable) {
            val spannable = getText() as Spannable
            val end: Int = spannable.length
            val urls = spannable.getSpans(0, end, URLSpan::class.java)
            if (urls == null) return
            for (url in urls) {
                // Start, end and flags are captured before removal so the replacement covers
                // exactly the same range with the same span behaviour; only the click handling and
                // drawing change.
                val start = spannable.getSpanStart(url)
                val end = spannable.getSpanEnd(url)
                val flags = spannable.getSpanFlags(url)
                val urlString = url.url
                spannable.removeSpan(url)
                spannable.setSpan(ExtURLSpan(urlString), start, end, flags)
            }
        }
    }

    fun setOnLinkClickListener(listener: (widget: LinkTextView, url: String) -> Unit) {
        linkClickListener = listener
    }

    private inner class ExtURLSpan(url: String) : URLSpan(url) {
        override fun onClick(widget: View) {
            // With no listener registered, a tap does nothing, because this replaces URLSpan's own
            // handling of the URL.
            linkClickListener?.invoke(this@LinkTextView, url)
        }

        override fun updateDrawState(ds: TextPaint) {
            // When the override is on, the superclass styling is skipped, so the link keeps the
            // view's ordinary text colour. The underline is cleared in both cases.
            if (!overrideLinkColor) super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
