package com.galrotro.android.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemDimensions
import com.galrotro.android.design.abi.theme.SpatialTokenPalette

internal val dimensionsCacheInitializer: @Composable () -> DesignSystemDimensions = {
    // Spacing derives from this one palette, so changing its base moves the spacings together,
    // while the margins and border widths are fixed dp.
    val spatialTokenPalette = SpatialTokenPalette(8.dp)
    DesignSystemDimensions(
        palette = spatialTokenPalette,
        contentHorizontalMargin = 3.5.dp,
        contentVerticalMargin = spatialTokenPalette.two,
        contentHorizontalSpacing = 1.dp,
        contentVerticalSpacing = spatialTokenPalette.one,
        surfaceElevation = 1.dp,
        contentExtraHorizontalSpacing = spatialTokenPalette.two,
        textFieldBorderWidthActive = 1.dp,
        textFieldBorderWidthInactive = 1.dp,
        textFieldBorderWidthDisabled = 1.dp,
        textFieldBorderWidthFocused = 2.dp,
        textFieldBorderWidthFocusedInner = 1.dp,
    )
}
