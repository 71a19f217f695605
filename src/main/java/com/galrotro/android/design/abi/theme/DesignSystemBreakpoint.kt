/*
 * Pairs a horizontal breakpoint category with a window width as one immutable value.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.ui.unit.Dp
import com.galrotro.android.design.abi.entity.HorizontalBreakpoint

data class DesignSystemBreakpoint(
    val breakpoint: HorizontalBreakpoint,
    val windowWidth: Dp
)
