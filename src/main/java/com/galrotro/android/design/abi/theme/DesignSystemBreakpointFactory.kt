/*
 * Wraps a function that maps a window width to a breakpoint value.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.ui.unit.Dp

data class DesignSystemBreakpointFactory(
    val createBreakpoints: (windowWidth: Dp) -> DesignSystemBreakpoint
)
