/*
 * Builds an ordered list of styled text pieces through a fluent builder, so a caller can render
 * them together. Each Builder method runs its composable block to get the text and wraps the
 * result in the matching Span subtype. It appends that span to one private list and returns the
 * same builder, so calls can be chained. The spans property reads that list in call order. The
 * builder methods are composable, so they must run during composition, and the URL hyperlink
 * variant reads LocalUriHandler at that moment.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import kotlin.ranges.IntRange

/*
Convenience builder for producing an AnnotatedString
 */
class DesignSystemSpan private constructor() {

    class Builder {
        private val mutableSpans: MutableList<Span> = mutableListOf()

        /**
         * Returns the backing list itself typed as read-only rather than a copy, so spans appended
         * later also show up through a reference taken earlier.
         */
        val spans: List<Span> get() = mutableSpans

        @Composable
        fun normal(block: @Composable Builder.() -> String): Builder {
            append(Span.Normal(text = block()))
            return this
        }

        @Composable
        fun hyperlink(action: () -> Unit, block: @Composable Builder.() -> String): Builder {
            append(Span.Hyperlink(text = block(), action = action))
            return this
        }

        @Composable
        fun hyperlink(url: String, block: @Composable Builder.() -> String): Builder {
            val text = block()
            val uriHandler = LocalUriHandler.current
            append(Span.Hyperlink(text = text, uriHandler = uriHandler, uri = url))
            return this
        }

        @Composable
        fun italic(block: @Composable Builder.() -> String): Builder {
            append(Span.Italic(text = block()))
            return this
        }

        @Composable
        fun underlined(textColor: Color = DesignSystemTheme.colors.textTertiary, block: @Composable Builder.() -> String): Builder {
            append(Span.Underlined(text = block(), textColor = textColor))
            return this
        }

        @Composable
        fun bold(block: @Composable Builder.() -> String): Builder {
            append(Span.Bold(text = block()))
            return this
        }

        @Composable
        fun boldAndItalic(block: @Composable Builder.() -> String): Builder {
            append(Span.BoldAndItalic(text = block()))
            return this
        }

        /**
         * Takes no text block; accessibilityText becomes the span's text, and width, height and
         * alignment describe the placeholder reserved for content.
         */
        @Composable
        fun inlineComposable(
            accessibilityText: String,
            width: TextUnit,
            height: TextUnit,
            alignment: PlaceholderVerticalAlign,
            content: @Composable () -> Unit,
        ): Builder {
            append(
                Span.InlineComposable(
                    accessibilityText = accessibilityText,
                    width = width,
                    height = height,
                    alignment = alignment,
                    content = content
                )
            )
            return this
        }

        private fun append(span: Span) {
            // Spans are kept in call order and duplicates are allowed; an empty block still adds a
            // span with empty text.
            mutableSpans += span
        }
    }

    /**
     * text defaults to an empty string, but every shown subclass supplies its own: most override
     * it, and InlineComposable passes accessibilityText up to this constructor.
     */
    sealed class Span(
        open val text: String = "",
    ) {
        /**
         * A regular, unmodified piece of text
         *
         * @param[text] The text to be displayed
         */
        class Normal(override val text: String) : Span()

        /**
         * An annotatable hyperlink span
         *
         * @param[text] The text to be displayed
         * @param[action] The function to be triggered when the hyperlink is clicked.
         */
        class Hyperlink(
            override val text: String,
            val action: () -> Unit
        ) : Span() {
            /**
             * Wraps the URI in a closure, so openUri runs only when the action is invoked, not
             * when the span is built.
             */
            public constructor(
                text: String,
                uriHandler: UriHandler,
                uri: String,
            ) : this(
                text = text,
                action = { uriHandler.openUri(uri) }
            )

            /**
             * Pairs an IntRange with the action to run for it; as a data class it compares the
             * action lambda by its own equality.
             */
            data class RangeAndAction(
                val range: IntRange,
                val action: () -> Unit,
            )
        }

        /**
         * An underlined span
         *
         * @param[text] The text to be displayed
         * @param[textColor] The text color
         */
        class Underlined(
            override val text: String,
            val textColor: Color,
        ) : Span()

        /**
         * A bold span
         *
         * @param[text] The text to be displayed
         */
        class Bold(override val text: String) : Span()

        /**
         * An italic span
         *
         * @param[text] The text to be displayed
         */
        class Italic(override val text: String) : Span()

        /**
         * A span which is both bold and italic
         *
         * @param[text] The text to be displayed
         */
        class BoldAndItalic(override val text: String) : Span()

        class InlineComposable(
            val accessibilityText: String,
            val width: TextUnit,
            val height: TextUnit,
            val alignment: PlaceholderVerticalAlign,
            val content: @Composable () -> Unit,
        ) : Span(text = accessibilityText)
    }
}
