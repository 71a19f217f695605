/*
 * Renders ExpandableText collapsed to two lines with a short text, to check the case where the
 * text fits without expanding.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@PreviewDefault
@Composable
private fun ExpandableTextPreview() = ExpandableText(
    text = "This is the expandable text. If it's short, no need to show 'Read More'",
    minimizedMaxLines = 2,
    isExpanded = false,
    onExpandableChanged = {},
    onExpandedChanged = {},
    modifier = Modifier,
)
