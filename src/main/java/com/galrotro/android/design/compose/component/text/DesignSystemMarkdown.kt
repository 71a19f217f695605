/*
 * Converts a small markdown subset into a DesignSystemAnnotatedText. createSpans finds link and
 * emphasis matches with the two regexes, orders them by start, and drops any match that begins
 * inside one already kept. It then fills the gaps with Normal spans, and the composable maps each
 * span kind onto a builder call. Markup inside a kept match is not parsed again: in the nested
 * preview, the bold match begins first, so the link inside it is skipped and its raw text is shown
 * bold.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownSpan.Bold
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownSpan.BoldAndItalic
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownSpan.Hyperlink
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownSpan.Italic
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownSpan.Normal
import com.galrotro.android.design.compose.preview.SgPreview

@OptIn(ExperimentalTextApi::class)
@Composable
fun buildDesignSystemAnnotatedTextFromMarkdown(
    markdown: String,
    typestyle: DesignSystemTypography.Style,
): DesignSystemAnnotatedText {
    return buildDesignSystemAnnotatedText(typestyle) {
        // Spans arrive in text order, so builder calls append pieces left to right.
        createSpans(markdown).forEach { span ->
            when (span) {
                is Normal -> normal { span.text }
                is Bold -> bold { span.text }
                is Italic -> italic { span.text }
                is BoldAndItalic -> boldAndItalic { span.text }
                is Hyperlink -> hyperlink(url = span.url) { span.text }
            }
        }
    }
}

/**
 * Breaks markdown into its individual parts.
 *
 * Hyperlink and bold/italic matches are collected, sorted by start position, and any match that
 * overlaps an earlier one is dropped. The text between matches becomes normal spans.
 */
fun createSpans(markdown: String): List<DesignSystemMarkdownSpan> {
    var searchIndex = 0
    val hyperlinkSearch = HYPERLINK_REGEX.findAll(markdown)
    val boldItalicSearch = BOLD_ITALIC_REGEX.findAll(markdown)

    val orderedSpans = buildList {
        hyperlinkSearch.forEach { result ->
            add(
                Hyperlink(
                    range = result.range,
                    text = result.groupValues[1],
                    url = result.groupValues[2],
                )
            )
        }

        boldItalicSearch.forEach { result ->
            val openingLength = result.groups[1]!!.range.first - result.range.first
            // With three opening markers the third character is still a marker, giving
            // BoldAndItalic; with two, singleMarkdown picks Bold; with one, Italic results. The
            // closing marker count is not checked.
            val doubleMarkdown = if (openingLength > 2) markdown[result.range.first + 2] else ' '
            val singleMarkdown = if (openingLength > 1) markdown[result.range.first + 1] else ' '

            when {
                doubleMarkdown == '*' || doubleMarkdown == '_' -> BoldAndItalic(
                    range = result.range,
                    text = result.groupValues[1],
                )
                singleMarkdown == '*' || singleMarkdown == '_' -> Bold(
                    range = result.range,
                    text = result.groupValues[1],
                )
                else -> Italic(
                    range = result.range,
                    text = result.groupValues[1],
                )
            }.also { add(it) }
        }
    }.sortedWith { a, b -> a.range.first - b.range.first }

    val allSpans = buildList {
        orderedSpans.forEach { span ->
            if (searchIndex > span.range.first) return@forEach

            // Text between the previous span and this one becomes a Normal span; adjacent matches
            // produce no empty span.
            if (searchIndex != span.range.first) {
                val normalSpanRange = searchIndex..span.range.first - 1
                val normalSpanText = markdown.substring(normalSpanRange)
                add(
                    Normal(
                        range = normalSpanRange,
                        text = normalSpanText,
                    )
                )
            }

            add(span)

            // Moves the cursor past the kept match so that later overlapping matches are rejected.
            searchIndex = span.range.last + 1
        }

        // Any trailing text becomes a final Normal span; empty markdown yields an empty list.
        if (searchIndex <= markdown.lastIndex) {
            val normalSpanRange = searchIndex..markdown.lastIndex
            val normalSpanText = markdown.substring(normalSpanRange)
            add(
                Normal(
                    range = normalSpanRange,
                    text = normalSpanText,
                )
            )
        }
    }.sortedWith { a, b -> a.range.first - b.range.first }

    return allSpans
}

/**
 * Only http or https URLs match, and the lazy groups end at the first "](" and the next ")".
 */
val HYPERLINK_REGEX = "\\[(.*?)]\\((https?://.*?)\\)".toRegex()
/**
 * Opening and closing markers may mix '*' and '_', and each run is 1 to 3 characters long.
 */
val BOLD_ITALIC_REGEX = "[*_]{1,3}(.+?)[*_]{1,3}".toRegex()

@OptIn(ExperimentalTextApi::class)
@Composable
@Preview
fun PreviewMarkdown() = SgPreview {
    DesignSystemText(
        text = buildDesignSystemAnnotatedTextFromMarkdown(
            markdown = "This is a [url](https://www.google.com). It's **important** that you _click_ it. Even if there are [multiple urls](https://yahoo.com) they all still **work!** ***Super important note***: That text was bold AND italic!",
            typestyle = DesignSystemTypography.Style.Text2,
        ),
    )
}

@OptIn(ExperimentalTextApi::class)
@Composable
@Preview
fun PreviewNestedMarkdown() = SgPreview {
    DesignSystemText(
        text = buildDesignSystemAnnotatedTextFromMarkdown(
            markdown = "This is a **bold [hyperlink](http://www.yahoo.com)**",
            typestyle = DesignSystemTypography.Style.Text2,
        ),
    )
}
