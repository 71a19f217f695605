/*
 * Renders ExpandableText collapsed to two lines with a text well past that length, so the
 * long-text case can be checked.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The callbacks do nothing, so the preview always stays collapsed.
 */
@PreviewDefault
@Composable
private fun ExpandableTextLongPreview() = ExpandableText(
    text = """This is the expandable text. If it's sufficiently long, we add a 'Read More' link at the bottom that the user can tap on to expand the text. This text should be long enough to show the 'Read More' button.""",
    minimizedMaxLines = 2,
    isExpanded = false,
    onExpandableChanged = {},
    onExpandedChanged = {},
    modifier = Modifier,
)
