package com.galrotro.android.design.compose.component.experimental.modifier

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * Sets the width to span the specified number of grid columns.
 */
public fun Modifier.spanGrid(
    columns: Int,
    spanMargin: Boolean = false,
    intrinsicSize: IntrinsicSize = IntrinsicSize.Max,
): Modifier = composed {
    // The intrinsic width modifier is applied first in the returned chain.
    width(intrinsicSize = intrinsicSize)
    // The width is read from the theme grid inside composed, so each use site resolves the current
    // theme.
    .width(
        width = DesignSystemTheme.grid.calculateSpanWidth(
            columns,
            spanMargin,
        ),
    )
}

/**
 * Applies horizontal padding matching the horizontal margin of the grid layout system.
 */
public fun Modifier.paddingHorizontalGridMargins(): Modifier = composed {
    // Wrapped in composed because DesignSystemTheme can only be read during composition.
    padding(horizontal = DesignSystemTheme.grid.horizontalMargin)
}
