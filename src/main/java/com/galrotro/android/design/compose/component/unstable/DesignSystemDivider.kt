/*
 * Draws a hairline Material divider in the theme's divider color, adding the given top and bottom
 * padding after any caller modifiers.
 */
package com.galrotro.android.design.compose.component.unstable

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * Hairline divider in the design system's divider color,
 * with optional top and bottom padding.
 */
@Composable
fun DesignSystemDivider(modifier: Modifier = Modifier, paddingTop: Dp = 0.dp, paddingBottom: Dp = 0.dp) {
    // The padding is chained after the caller's modifier, so it sits between the caller's
    // modifiers and the line; with both paddings at 0.dp no space is added.
    Divider(
        modifier = modifier.then(Modifier.padding(top = paddingTop, bottom = paddingBottom)),
        color = DesignSystemTheme.colors.divider,
        thickness = Dp.Hairline,
        startIndent = 0.dp,
    )
}
