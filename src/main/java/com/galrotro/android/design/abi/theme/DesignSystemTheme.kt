package com.galrotro.android.design.abi.theme

import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import com.galrotro.android.design.abi.entity.HorizontalBreakpoint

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

  /**
   * Unlike the members above, the factories are plain getters and can be read outside composition.
   */
  val gridFactory: DesignSystemGridFactory
  val breakpointFactory: DesignSystemBreakpointFactory

  /**
   * These getters read composition locals, so each throws or returns a default according to how
   * its local was declared and provided.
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
      /**
       * ReadOnlyComposable fits because the getter only reads a local and emits no composition
       * groups.
       */
      @Composable @ReadOnlyComposable get() = LocalGrid.current

    val gridFactory: DesignSystemGridFactory
      @Composable @ReadOnlyComposable get() = LocalGridFactory.current

    val breakpointFactory: DesignSystemBreakpointFactory
      @Composable @ReadOnlyComposable get() = LocalBreakpointFactory.current

    val breakpoint: HorizontalBreakpoint
      /**
       * Exposes only the breakpoint field of the provided value.
       */
      @Composable @ReadOnlyComposable get() = LocalBreakpoint.current.breakpoint
  }
}
