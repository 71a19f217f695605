/*
 * Groups a spatial token palette with content margins, spacings, surface elevation and per-state
 * text-field border widths as one immutable value.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.ui.unit.Dp

/**
 * Every field is a val, so variants are made through the generated copy.
 */
data class DesignSystemDimensions(
    val palette: SpatialTokenPalette,
    val contentHorizontalMargin: Dp,
    val contentVerticalMargin: Dp,
    val contentHorizontalSpacing: Dp,
    val contentVerticalSpacing: Dp,
    val surfaceElevation: Dp,
    val contentExtraHorizontalSpacing: Dp,
    val textFieldBorderWidthActive: Dp,
    val textFieldBorderWidthInactive: Dp,
    val textFieldBorderWidthDisabled: Dp,
    val textFieldBorderWidthFocused: Dp,
    val textFieldBorderWidthFocusedInner: Dp,
)
