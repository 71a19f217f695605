/*
 * Collects an ordered list of plain and hyperlink text spans through a builder. Each composable
 * builder method evaluates a block for the span text and appends exactly one span.
 */
package com.galrotro.android.design.component.text

import androidx.compose.runtime.Composable

/**
 * The private constructor means the class serves only as a namespace for Builder and Span.
 */
public class DesignSystemSpan private constructor() {
    public class Builder {
        public var spans: MutableList<Span> = mutableListOf()

        @Composable
        public fun normal(block: @Composable Builder.() -> String) = apply {
            append(Span.Normal(this@Builder.block()))
        }

        @Composable
        public fun hyperlink(
            url: String,
            block: @Composable Builder.() -> String
        ) = apply {
            append(Span.Hyperlink(this@Builder.block(), url))
        }

        private fun append(span: Span) {
            spans.add(span)
        }
    }

    public sealed class Span {
        public abstract val text: String

        public class Normal(override val text: String) : Span()

        public class Hyperlink(
            override val text: String,
            public val url: String
        ) : Span() {
            /**
             * Offset range of a link within the built text, paired with its target URI.
             */
            public data class RangeAndURI(
                public val range: IntRange,
                public val uri: String
            )
        }
    }
}
