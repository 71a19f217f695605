/*
 * Represents styled markdown pieces as a closed set of five span kinds, each holding a range and
 * its text, with hyperlinks also holding a URL.
 */
package com.galrotro.android.design.compose.component.text

@Suppress("TooManyFunctions")
sealed class DesignSystemMarkdownSpan {
    /**
     * As an IntRange, the range includes both its endpoints.
     */
    abstract val range: IntRange

    data class Normal(override val range: IntRange, val text: String) : DesignSystemMarkdownSpan()
    data class Bold(override val range: IntRange, val text: String) : DesignSystemMarkdownSpan()
    data class Italic(override val range: IntRange, val text: String) : DesignSystemMarkdownSpan()
    data class BoldAndItalic(override val range: IntRange, val text: String) : DesignSystemMarkdownSpan()
    data class Hyperlink(override val range: IntRange, val text: String, val url: String) : DesignSystemMarkdownSpan()
}
