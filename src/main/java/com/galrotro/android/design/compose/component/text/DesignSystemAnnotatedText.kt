/*
 * Turns a list of spans, collected by running a builder block, into the parts needed to draw rich
 * text. The span list is walked three times in the same order. The first pass keys each inline
 * composable by its list position. The second records the character range and action of each
 * hyperlink. The third appends every span's text, with its styling, to an AnnotatedString. The
 * keys and ranges only line up with the final string because all three passes see the spans in one
 * order, and the same text lengths are used to build the string.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Design System equivalent to [AnnotatedString.Builder], this function will take in a block that will supply a [DesignSystemSpan.Builder]
 * that will allow the users to append different types of spans.
 */
@Composable
public fun buildDesignSystemAnnotatedText(
    style: DesignSystemTypography.Style = DesignSystemTypography.Style.Text2,
    block: @Composable (DesignSystemSpan.Builder.() -> Unit)
): DesignSystemAnnotatedText {
    // The order of this list is the order in which text appears, and every later pass depends on
    // that.
    val iDesignSystemSpans = DesignSystemSpan.Builder().apply { block() }.spans

    // The key is the span's position in the whole list, not among inline composables only: an
    // inline composable that is the third span gets the key "2".
    val inlineComposables = buildMap {
        iDesignSystemSpans.forEachIndexed { index, span ->
            if (span is DesignSystemSpan.Span.InlineComposable) {
                val key = index.toString()
                put(key, span)
            }
        }
    }

    // This is a running offset into the final text, and every span type advances it. For example,
    // Normal "Howdy" followed by Hyperlink "Partner" gives the hyperlink the range 5 until 12.
    var characterIndex = 0
    val hyperlinks = buildList {
        iDesignSystemSpans.forEach { span ->
            if (span is DesignSystemSpan.Span.Hyperlink) {
                add(
                    DesignSystemSpan.Span.Hyperlink.RangeAndAction(
                        range = characterIndex until characterIndex + span.text.length,
                        action = span.action
                    )
                )
            }
            // This runs for every span, not just hyperlinks, so later hyperlink ranges stay
            // aligned with text appended by earlier spans of any kind.
            characterIndex += span.text.length
        }
    }

    val annotatedString = buildAnnotatedString {
        // This is resolved once for all spans; the append helper below reads only its casing.
        val typography = style.toThemeTypestyle()

        iDesignSystemSpans.forEachIndexed { index, span ->

            when (span) {
                is DesignSystemSpan.Span.Normal -> {
                    append(style = typography, text = span.text)
                }

                is DesignSystemSpan.Span.Hyperlink -> {
                    // Only the look is set here; click handling relies on the hyperlinks list
                    // built above.
                    withStyle(
                        SpanStyle(
                            color = DesignSystemTheme.colors.textTertiary,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(style = typography, text = span.text)
                    }
                }

                is DesignSystemSpan.Span.Underlined -> {
                    withStyle(
                        SpanStyle(
                            color = span.textColor,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(style = typography, text = span.text)
                    }
                }

                is DesignSystemSpan.Span.InlineComposable -> {
                    // The id is built from the same index as the inlineComposables key, so the two
                    // must stay in step.
                    appendInlineContent(id = index.toString(), alternateText = span.text)
                }

                is DesignSystemSpan.Span.Bold -> {
                    val spanStyle = SpanStyle(fontWeight = FontWeight.Bold)
                    withStyle(spanStyle) {
                        append(typography, text = span.text)
                    }
                }

                is DesignSystemSpan.Span.Italic -> {
                    val spanStyle = SpanStyle(fontStyle = FontStyle.Italic)
                    withStyle(spanStyle) {
                        append(typography, text = span.text)
                    }
                }

                is DesignSystemSpan.Span.BoldAndItalic -> {
                    // Both attributes go in one SpanStyle, so a single style push covers the span.
                    val spanStyle = SpanStyle(fontStyle = FontStyle.Italic, fontWeight = FontWeight.Bold)
                    withStyle(spanStyle) {
                        append(typography, text = span.text)
                    }
                }
            }
        }
    }

    // The returned value carries the chosen style along with the string, the inline content map
    // and the link ranges.
    return DesignSystemAnnotatedText(
        typestyle = style,
        annotatedString = annotatedString,
        inlineComposables = inlineComposables,
        hyperlinks = hyperlinks
    )
}

/**
 * Of the typestyle, only textCasing is used here. For example, Upper turns "Howdy" into "HOWDY",
 * and None appends it unchanged.
 */
private fun AnnotatedString.Builder.append(
    style: DesignSystemTypography.Typestyle,
    text: String
) {
    val transformedText = when (style.textCasing) {
        DesignSystemTypography.Casing.Upper -> text.uppercase()
        DesignSystemTypography.Casing.None -> text
    }

    append(transformedText)
}

/**
 * The preview covers five span kinds in a row; the hyperlink's action prints a line when it is
 * invoked.
 */
@Preview
@Composable
public fun AnnotatedText() {
    SgPreview {
        DesignSystemText(
            text = buildDesignSystemAnnotatedText {
                normal { "Howdy" }
                hyperlink(action = { println("Adios") }) { "Partner" }
                bold { "Earth" }
                italic { "Cowboy" }
                boldAndItalic { "Laramie" }
            },
        )
    }
}
