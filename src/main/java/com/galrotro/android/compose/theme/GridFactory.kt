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
        totalColumns = 12,
        spacing = GalroTroTheme.dimensions.contentHorizontalSpacing,
        margin = GalroTroTheme.dimensions.contentHorizontalMargin,
        width = width,
    )
}
