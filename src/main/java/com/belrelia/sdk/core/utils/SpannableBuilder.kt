/*
 * Turns an ordered list of text parts into one styled Spannable, with optional font, color,
 * underline and click handling on each part. Builder gathers parts from string resources, giving
 * plain parts the text font and link parts the link font and color. Each link's click hands that
 * link's loadUrl callback to the shared onLinkClick handler. build passes the gathered parts to
 * buildSpannable, which wraps each part in its spans and joins the parts with spaces. FontTextSpan
 * restyles the paint for both measuring and drawing, and LinkSpan only forwards clicks.
 */
package com.belrelia.sdk.core.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.MetricAffectingSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

object SpannableBuilder {

    /**
     * A null fontRes or color leaves that paint property as the surrounding text has it.
     */
    data class SpanData(
        val text: String?,
        val fontRes: Int? = null,
        val color: Int? = null,
        val underlined: Boolean = false,
        val onClick: (() -> Unit)? = null,
    )

    /**
     * When onLinkClick is null, links still get their font and color but clicking them does
     * nothing.
     */
    fun newBuilder(
        context: Context,
        @FontRes textFont: Int? = null,
        @FontRes linkFont: Int? = null,
        @ColorInt linkColor: Int? = null,
        onLinkClick: ((loadUrl: ((String?) -> Unit) -> Unit) -> Unit)? = null,
    ): Builder = Builder(context, textFont, linkFont, linkColor, onLinkClick)

    fun buildSpannable(context: Context, data: List<SpanData>): Spannable {
        val builder = SpannableStringBuilder()

        // Parts without visible text are skipped; the rest are joined with single spaces
        val filtered = data.filter { !it.text.isNullOrBlank() }
        /**
         * For example, texts "Read", " " and "terms" give "Read terms", because the blank part is
         * dropped before separators are added.
         */
        filtered
            .forEachIndexed { index, spanData ->

                val text = spanData.text!!
                val partBuilder = SpannableStringBuilder(text)

                // Font and color share one span, and its typeface stays null when only a color is
                // given.
                if (spanData.fontRes != null || spanData.color != null) {
                    val typeface = spanData.fontRes?.let { ResourcesCompat.getFont(context, it) }
                    partBuilder.setSpan(
                        FontTextSpan(typeface = typeface, color = spanData.color),
                        0,
                        partBuilder.length,
                        0,
                    )
                }
                if (spanData.underlined) {
                    partBuilder.setSpan(
                        UnderlineSpan(),
                        0,
                        partBuilder.length,
                        0,
                    )
                }
                // Span ranges are relative to the part, so appending below keeps each span on its
                // own text only.
                if (spanData.onClick != null) {
                    partBuilder.setSpan(
                        LinkSpan(spanData.onClick),
                        0,
                        partBuilder.length,
                        0,
                    )
                }

                builder.append(partBuilder)

                // The separator is appended outside every span, so spaces between links are
                // neither underlined nor clickable.
                if (index < filtered.size - 1) {
                    builder.append(" ")
                }
            }

        return builder
    }

    class Builder internal constructor(
        private val context: Context,
        @FontRes private val textFont: Int?,
        @FontRes private val linkFont: Int?,
        @ColorInt private val linkColor: Int?,
        private val onLinkClick: ((loadUrl: ((String?) -> Unit) -> Unit) -> Unit)?,
    ) {
        /**
         * Parts keep insertion order, which is the order they appear in the result.
         */
        private val parts = mutableListOf<SpanData>()

        fun text(@StringRes text: Int): Builder = apply {
            parts.add(
                SpanData(text = context.getString(text), fontRes = textFont),
            )
        }

        fun link(
            @StringRes text: Int,
            loadUrl: ((String?) -> Unit) -> Unit,
        ): Builder = apply {
            parts.add(
                SpanData(
                    text = context.getString(text),
                    fontRes = linkFont,
                    color = linkColor,
                    onClick = { onLinkClick?.invoke(loadUrl) },
                ),
            )
        }

        /**
         * Every call builds a new Spannable from the parts added so far.
         */
        fun build(): Spannable {
            return buildSpannable(context, parts)
        }
    }

    private class FontTextSpan(
        val typeface: Typeface? = null,
        val fontSize: Float? = null,
        val color: Int? = null,
    ) : MetricAffectingSpan() {

        override fun updateDrawState(paint: TextPaint) = applyStyle(paint)

        /**
         * Applying the style while measuring keeps layout widths in line with the typeface that is
         * drawn.
         */
        override fun updateMeasureState(paint: TextPaint) = applyStyle(paint)

        private fun applyStyle(paint: TextPaint) {
            typeface?.let { paint.typeface = it }
            fontSize?.let { paint.textSize = it }
            color?.let { paint.color = it }
        }
    }

    private class LinkSpan(val listener: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) = listener()

        // Leaves the paint untouched so the default link underline and color are not applied
        override fun updateDrawState(ds: TextPaint) {}
    }
}
