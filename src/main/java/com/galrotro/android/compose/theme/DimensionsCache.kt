package com.galrotro.android.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemDimensions
import com.galrotro.android.design.abi.theme.SpatialTokenPalette

@Composable
private fun dimensionsCache(): DesignSystemDimensions {
    // Spacing and the medium corner radius derive from this one palette, so changing its base
    // moves them together, while the small radius, border widths, shadow and margins are fixed dp.
    val spatialTokenPalette = SpatialTokenPalette(8.dp)
    return DesignSystemDimensions(
        spatialTokenPalette = spatialTokenPalette,
        designSystemSelectorVerticalPadding = 20.dp,
        mdDesignSystemSelectorButtonSpacing = spatialTokenPalette.two,
        smDesignSystemSelectorButtonSpacing = spatialTokenPalette.one,
        designSystemSelectorStandardSpacing = spatialTokenPalette.one,
        mdDesignSystemSelectorButtonCornerRadius = spatialTokenPalette.half,
        smDesignSystemSelectorButtonCornerRadius = 0.dp,
        smDesignSystemSelectorButtonBorderWidth = 2.dp,
        mdDesignSystemSelectorButtonBorderWidth = 1.dp,
        designSystemSelectorButtonShadow = 1.dp,
        contentHorizontalMargin = 3.5.dp,
        contentHorizontalSpacing = 1.dp,
    )
}
