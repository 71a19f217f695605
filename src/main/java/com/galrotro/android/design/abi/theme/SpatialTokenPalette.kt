package com.galrotro.android.design.abi.theme

import androidx.compose.ui.unit.Dp

/**
 * Spacing steps derived from one [base] unit.
 */
data class SpatialTokenPalette(val base: Dp) {
    val half: Dp get() = base / 2
    val one: Dp get() = base
    val two: Dp get() = base * 2
}
