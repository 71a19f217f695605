package com.galrotro.android.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.galrotro.android.design.abi.theme.DesignSystemGrid

/**
 * Margin and spacing follow GalroTroTheme dimensions, while the column count stays fixed at
 * twelve.
 */
@Composable
fun gridFactory(width: Dp): DesignSystemGrid {
    return DesignSystemGrid(
        columnCount = 12,
        horizontalGutter = GalroTroTheme.dimensions.contentHorizontalSpacing,
        horizontalMargin = GalroTroTheme.dimensions.contentHorizontalMargin,
        windowWidth = width,
    )
}
