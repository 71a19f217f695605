/*
 * Runs the builder block to collect spans in call order, then appends each span's text to one
 * AnnotatedString. Hyperlink spans are underlined in the theme's tertiary text color, and each
 * link's offset range and URL are recorded. The preview builds one plain span and one linked span
 * and prints the result.
 */
package com.galrotro.android.design.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.component.text.DesignSystemSpan.Span
import com.galrotro.android.design.component.text.DesignSystemSpan.Span.Hyperlink.RangeAndURI
import com.galrotro.android.design.preview.SgPreview

/**
 * Builds an [AnnotatedString] with the given [block] and returns a [DesignSystemAnnotatedText] containing the
 * annotated string and a list of [Span.Hyperlink.RangeAndURI] that can be used to link to a URL.
 */
@Composable
public fun buildDesignSystemAnnotatedString(
    block: @Composable DesignSystemSpan.Builder.() -> Unit,
): DesignSystemAnnotatedText {
    // The block runs during composition, so the builder's composable methods fill spans before any
    // text is built.
    val spanBuilder = DesignSystemSpan.Builder().apply { block() }

    val rangeAndUriList = mutableListOf<RangeAndURI>()
    // Running count of characters appended so far, which is the start offset of the next span.
    var currentOffset = 0
    val annotatedStringBuilder = AnnotatedString.Builder().apply {
        spanBuilder.spans.forEach { span ->
            when (span) {
                is Span.Normal -> append(span.text)
                is Span.Hyperlink -> {
                    val spanStyle = SpanStyle(
                        color = DesignSystemTheme.colors.textTertiary,
                        textDecoration = TextDecoration.Underline,
                    )
                    withStyle(spanStyle) {
                        // The range is recorded before appending. With "One" then a "Two" link it
                        // is 3..6, an inclusive range whose last value equals the offset just past
                        // the link text.
                        rangeAndUriList += RangeAndURI(
                            range = (currentOffset..currentOffset + span.text.length),
                            uri = span.url,
                        )
                        append(span.text)
                    }
                }
            }
            // Advances after every span, plain or linked, so later ranges stay aligned with the
            // built text.
            currentOffset += span.text.length
        }
    }

    return DesignSystemAnnotatedText(
        annotatedText = annotatedStringBuilder.toAnnotatedString(),
        rangeAndUriList = rangeAndUriList,
    )
}

@Preview
@Composable
private fun AnnotatedText() = SgPreview {
    val annotatedText = buildDesignSystemAnnotatedString {
        normal {
            "One"
        }
        hyperlink("http://hyperlink.test") {
            "Two"
        }
    }

    // Output goes to standard out while the preview renders, and nothing from the result is drawn.
    println("annotatedText = ${annotatedText.annotatedText}")
    println("annotatedText.rangeAndUriList = ${annotatedText.rangeAndUriList}")
}
