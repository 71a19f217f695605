/*
 * Seven static composition locals hand the theme's colors, typography, dimensions, iconography,
 * grid and breakpoint factories and current breakpoint down the tree. Being static, a newly
 * provided value recomposes the whole content under its provider rather than only the composables
 * that read it.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.runtime.staticCompositionLocalOf

// Provided by the DesignSystemTheme composable; reading one outside it throws.
val LocalColors = staticCompositionLocalOf<DesignSystemColors> { error("No DesignSystemColors provided") }
val LocalTypography = staticCompositionLocalOf<DesignSystemTypography> { error("No DesignSystemTypography provided") }
val LocalDimensions = staticCompositionLocalOf<DesignSystemDimensions> { error("No DesignSystemDimensions provided") }
val LocalIconography = staticCompositionLocalOf<DesignSystemIconography> { error("No DesignSystemIconography provided") }
val LocalGridFactory = staticCompositionLocalOf<DesignSystemGridFactory> { error("No DesignSystemGridFactory provided") }
val LocalBreakpointFactory = staticCompositionLocalOf<DesignSystemBreakpointFactory> { error("No DesignSystemBreakpointFactory provided") }
val LocalBreakpoint = staticCompositionLocalOf<DesignSystemBreakpoint> { error("No DesignSystemBreakpoint provided") }
