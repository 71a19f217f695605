/*
 * Holds a composable function that builds a grid for a given window width.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

data class DesignSystemGridFactory(
    val configureGrid: @Composable (windowWidth: Dp) -> DesignSystemGrid,
)
