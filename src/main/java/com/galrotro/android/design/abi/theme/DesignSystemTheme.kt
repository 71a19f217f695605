/*
 * Declares the theme contract and a composable that installs it. The companion reads each value
 * back from composition locals, and the DesignSystemTheme function fills those locals. Every value
 * comes from the optional override, otherwise from what an enclosing theme already provides.
 * Display width in dp drives both the breakpoint and the grid. Material colors, typography, shapes
 * and ripple resolve the same way, nested inside those providers.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.galrotro.android.design.abi.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.entity.HorizontalBreakpoint

/**
 * Implementations are passed as themeOverride; the composable getters may read composition state,
 * while the two factories are plain values.
 */
interface DesignSystemTheme {

  @get:Composable
  val colors: DesignSystemColors

  @get:Composable
  val materialColors: Colors

  @get:Composable
  val materialTypography: Typography

  @get:Composable
  val materialShapes: Shapes

  @get:Composable
  val materialRippleTheme: RippleTheme

  @get:Composable
  val typography: DesignSystemTypography

  @get:Composable
  val dimensions: DesignSystemDimensions

  @get:Composable
  val iconography: DesignSystemIconography

  val gridFactory: DesignSystemGridFactory
  val breakpointFactory: DesignSystemBreakpointFactory

  /**
   * These read the currently provided locals and also act as the fallbacks when no override is
   * given.
   */
  companion object {
    val colors: DesignSystemColors
      @Composable get() = LocalColors.current

    val typography: DesignSystemTypography
      @Composable get() = LocalTypography.current

    val dimensions: DesignSystemDimensions
      @Composable get() = LocalDimensions.current

    val iconography: DesignSystemIconography
      @Composable get() = LocalIconography.current

    val grid: DesignSystemGrid
      @Composable @ReadOnlyComposable get() = LocalGrid.current

    val gridFactory: DesignSystemGridFactory
      @Composable @ReadOnlyComposable get() = LocalGridFactory.current

    val breakpointFactory: DesignSystemBreakpointFactory
      @Composable @ReadOnlyComposable get() = LocalBreakpointFactory.current

    val breakpoint: HorizontalBreakpoint
      @Composable @ReadOnlyComposable get() = LocalBreakpoint.current.breakpoint
  }
}

@Composable
internal fun DesignSystemTheme(
    themeOverride: DesignSystemTheme? = null,
    content: @Composable () -> Unit
) {
    val localContext = LocalContext.current
    val displayMetrics = localContext.resources.displayMetrics
    // Raw pixels become dp, so 1080 px at density 2.75 gives about 392.7 dp; this is the full
    // display width, not the space given to this composable.
    val maxWidth = (displayMetrics.widthPixels.toFloat() / displayMetrics.density).dp

    // The override's factory wins; without an override, the factory already provided by an
    // enclosing theme is used.
    val breakpoint = themeOverride?.breakpointFactory?.createBreakpoints?.invoke(maxWidth)
        ?: DesignSystemTheme.breakpointFactory.createBreakpoints(maxWidth)

    // Fallback happens value by value, so a nested call without an override re-provides the outer
    // values unchanged.
    val gridFactory = themeOverride?.gridFactory ?: DesignSystemTheme.gridFactory
    val breakpointFactory = themeOverride?.breakpointFactory ?: DesignSystemTheme.breakpointFactory
    val colors = themeOverride?.colors ?: DesignSystemTheme.colors
    val dimensions = themeOverride?.dimensions ?: DesignSystemTheme.dimensions
    val iconography = themeOverride?.iconography ?: DesignSystemTheme.iconography
    val typography = themeOverride?.typography ?: DesignSystemTheme.typography

    // The grid is rebuilt from maxWidth by the chosen factory every time this runs, not taken from
    // the override.
    CompositionLocalProvider(
        LocalBreakpoint provides breakpoint,
        LocalBreakpointFactory provides breakpointFactory,
        LocalColors provides colors,
        LocalDimensions provides dimensions,
        LocalGrid provides gridFactory.configureGrid(maxWidth),
        LocalGridFactory provides gridFactory,
        LocalIconography provides iconography,
        LocalTypography provides typography,
    ) {
        // These are read inside the providers; without an override they take the enclosing
        // MaterialTheme values, or Material's defaults at the top level.
        val materialColors = themeOverride?.materialColors ?: MaterialTheme.colors
        val materialShapes = themeOverride?.materialShapes ?: MaterialTheme.shapes
        val materialTypography = themeOverride?.materialTypography ?: MaterialTheme.typography

        MaterialTheme(
            colors = materialColors,
            typography = materialTypography,
            shapes = materialShapes
        ) {
            // The ripple theme is provided inside MaterialTheme because MaterialTheme sets its
            // own, which would hide one provided outside. Without an override, the value
            // MaterialTheme just set is kept.
            val rippleTheme = themeOverride?.materialRippleTheme ?: LocalRippleTheme.current
            CompositionLocalProvider(LocalRippleTheme provides rippleTheme, content = content)
        }
    }
}
