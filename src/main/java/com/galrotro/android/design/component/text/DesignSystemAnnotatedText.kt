/*
 * Holds an annotated string together with the character range and URI of each hyperlink span it
 * contains.
 */
package com.galrotro.android.design.component.text

import androidx.compose.ui.text.AnnotatedString

import com.galrotro.android.design.component.text.DesignSystemSpan.Span

public class DesignSystemAnnotatedText(
    public val annotatedText: AnnotatedString,
    public val rangeAndUriList: List<Span.Hyperlink.RangeAndURI>,
)
