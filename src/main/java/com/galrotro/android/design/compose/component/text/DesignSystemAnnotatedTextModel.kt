package com.galrotro.android.design.compose.component.text

import androidx.compose.ui.text.AnnotatedString
import com.galrotro.android.design.abi.theme.DesignSystemTypography

/**
 * Text built by [buildDesignSystemAnnotatedText]: the styled string, its inline composables keyed by
 * their inline content id, and the character range and action of each hyperlink in span order.
 */
public class DesignSystemAnnotatedText(
    public val typestyle: DesignSystemTypography.Style,
    public val annotatedString: AnnotatedString,
    public val inlineComposables: Map<String, DesignSystemSpan.Span.InlineComposable>,
    public val hyperlinks: List<DesignSystemSpan.Span.Hyperlink.RangeAndAction>,
)
