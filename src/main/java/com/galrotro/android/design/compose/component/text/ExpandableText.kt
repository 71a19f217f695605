/*
 * Shows text cut to a set number of lines, with a read-more or read-less caption below it only
 * when the text overflows. The first overload keeps the expanded and expandable flags itself,
 * makes the block clickable to toggle them, and delegates to the stateless second overload. The
 * second captures each text layout, decides in an effect whether the text overflows, and reports
 * back through callbacks, so its caller must feed isExpanded back in.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.R
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
fun ExpandableText(
    text: String,
    minimizedMaxLines: Int,
    modifier: Modifier = Modifier,
    readMoreText: String? = null,
    readLessText: String? = null,
    color: DesignSystemTypography.Color? = null,
    typestyle: DesignSystemTypography.Style,
) {
    // Both flags live here; the stateless overload only reports changes through its callbacks, and
    // these lambdas write them back.
    var isExpanded by remember { mutableStateOf(false) }
    var isExpandable by remember { mutableStateOf(false) }
    // Clicks are attached only once the text is known to overflow, and the click label names the
    // action a click will perform.
    val modifier = if (isExpandable) {
        modifier.clickable(
            onClickLabel = if (isExpanded) readLessText else readMoreText,
        ) {
            isExpanded = !isExpanded
        }
    } else {
        modifier
    }

    // A null color falls back to Secondary, the same as the stateless overload's default.
    ExpandableText(
        text = text,
        minimizedMaxLines = minimizedMaxLines,
        isExpanded = isExpanded,
        onExpandableChanged = { isExpandable = it },
        onExpandedChanged = { isExpanded = it },
        color = color ?: DesignSystemTypography.Color.Secondary,
        typestyle = typestyle,
        modifier = modifier,
        readMoreText = readMoreText,
        readLessText = readLessText,
    )
}

@Composable
fun ExpandableText(
    text: String,
    minimizedMaxLines: Int,
    isExpanded: Boolean,
    onExpandableChanged: (Boolean) -> Unit,
    onExpandedChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    typestyle: DesignSystemTypography.Style = DesignSystemTypography.Style.Text3,
    color: DesignSystemTypography.Color = DesignSystemTypography.Color.Secondary,
    readMoreText: String? = null,
    readLessText: String? = null,
) {
    // Set once the first non-empty layout has been handled, gating the one-time expansion step and
    // the size animation.
    var isInitialized by remember { mutableStateOf(false) }
    var isExpandable by remember { mutableStateOf(false) }
    // Kept in state so each new layout from onTextLayout restarts the effect below.
    val textLayoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }
    val textLayoutResult = textLayoutResultState.value
    // Once the text is laid out, decide whether it exceeds the collapsed line limit
    LaunchedEffect(textLayoutResult) {
        textLayoutResult?.let {
            // An empty layout is skipped, so lineCount - 1 below never goes negative.
            if (it.lineCount > 0) {
                val lineCount = textLayoutResult?.lineCount ?: 1
                // When collapsed, maxLines caps lineCount at the limit, so overflow shows as an
                // ellipsized last line; when expanded, it shows as lineCount above the limit. With
                // a limit of 5 and text needing 8 lines, collapsed gives 5 lines with the last
                // ellipsized, and expanded gives 8 > 5; text needing 3 lines gives neither.
                isExpandable = lineCount > minimizedMaxLines || it.isLineEllipsized(lineCount - 1)
                onExpandableChanged(isExpandable)
                // On the first overflowing layout the inverse of the current value is reported, so
                // the first overload's false start becomes expanded.
                if (!isInitialized) {
                    isInitialized = true
                    if (isExpandable) {
                        onExpandedChanged(!isExpanded)
                    }
                }
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Animating only after initialization keeps the first sizing unanimated.
        DesignSystemText(
            modifier = if (isInitialized) Modifier.animateContentSize() else Modifier,
            text = text,
            onTextLayout = { textLayoutResultState.value = it },
            typestyle = typestyle,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isExpanded) Int.MAX_VALUE else minimizedMaxLines,
        )

        // The caption has no click handler of its own; toggling comes from the modifier passed in.
        if (isExpandable) {
            DesignSystemText(
                modifier = Modifier.padding(top = 8.dp),
                text = if (isExpanded) {
                    // Caller labels take precedence over the component's string resources.
                    readLessText ?: stringResource(R.string.read_less)
                } else {
                    readMoreText ?: stringResource(R.string.read_more)
                },
                typestyle = DesignSystemTypography.Style.Text3,
            )
        }
    }
}

/**
 * Single-sentence text under a five-line limit inside a LazyColumn.
 */
@Preview
@Composable
fun ExpandableTextShortTextPreview() {
    SgPreview {
        val shortText = "Mitski has spent much of the last few years toiling away in some liminal space between indie mainstay and underground scene hero, but 2016’s Puberty 2 was the album that truly started to push her out into the open."

        LazyColumn {
            item {
                ExpandableText(
                    text = shortText,
                    minimizedMaxLines = 5,
                    typestyle = DesignSystemTypography.Style.Text3,
                )
            }
        }
    }
}

/**
 * Same setup with multi-sentence text, showing the caption and toggle when it overflows five
 * lines.
 */
@Preview
@Composable
fun ExpandableTextLongTextPreview() {
    SgPreview {
        val longText = "Mitski has spent much of the last few years toiling away in some liminal space between indie mainstay and underground scene hero, but 2016’s Puberty 2 was the album that truly started to push her out into the open. It landed at a time when a relatively small group of music fans could appreciate her gifts. It launched her into that much larger public perception as not just an artist making small-scale music, but a force with a vision that would connect to people well beyond that smaller group."

        LazyColumn {
            item {
                ExpandableText(
                    text = longText,
                    minimizedMaxLines = 5,
                    typestyle = DesignSystemTypography.Style.Text3,
                )
            }
        }
    }
}
