/*
 * Builds the design system's typography, window-width breakpoints and grid for compose theming.
 * Typography is a composable that builds every style from the theme's primary text color. The
 * breakpoint factory classifies a window width and keeps that width. The grid factory hands the
 * width on to gridFactory.
 */
package com.galrotro.android.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galrotro.android.design.abi.entity.HorizontalBreakpoint
import com.galrotro.android.design.abi.theme.DesignSystemBreakpoint
import com.galrotro.android.design.abi.theme.DesignSystemGrid
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Casing
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Typestyle

/**
 * Each style's line height is 1.4 times its font size, so the 32 sp heading1 gets 44.8 sp. Weight
 * defaults to Normal and casing to None, which leaves uppercase as the only style that changes
 * case.
 */
internal val typographyCacheInitializer: @Composable () -> DesignSystemTypography = {
    // Every typestyle draws in the theme's primary text color unless a caller overrides it.
    val color = GalroTroTheme.colors.textPrimary
    fun style(size: Int, weight: FontWeight = FontWeight.Normal, casing: Casing = Casing.None) = Typestyle(
        TextStyle(color = color, fontSize = size.sp, lineHeight = (size * 1.4f).sp, fontWeight = weight),
        casing,
    )
    DesignSystemTypography(
        heading1 = style(32, FontWeight.Bold),
        heading2 = style(24, FontWeight.Bold),
        heading3 = style(20, FontWeight.Bold),
        heading4 = style(18, FontWeight.Bold),
        subtitle = style(16, FontWeight.Medium),
        text1 = style(18),
        text1Strong = style(18, FontWeight.Bold),
        text2 = style(16),
        text2Strong = style(16, FontWeight.Bold),
        text3 = style(14),
        text3Strong = style(14, FontWeight.Bold),
        text4 = style(12),
        text4Strong = style(12, FontWeight.Bold),
        terms = style(10),
        uppercase = style(12, FontWeight.Bold, Casing.Upper),
        dealScoreNumber = style(14, FontWeight.Black),
        helper = style(12),
    )
}

/** Window widths below 600 dp are compact and below 840 dp medium, as in Material's size classes. */
internal val breakpointFactoryInitializer: (Dp) -> DesignSystemBreakpoint = { width ->
    DesignSystemBreakpoint(
        breakpoint = when {
            // The tests run in ascending order, so a width of exactly 600 dp fails this one and
            // lands in Medium, and exactly 840 dp falls through to Expanded.
            width < 600.dp -> HorizontalBreakpoint.Compact
            width < 840.dp -> HorizontalBreakpoint.Medium
            else -> HorizontalBreakpoint.Expanded
        },
        windowWidth = width,
    )
}

/**
 * Wraps gridFactory in a composable lambda of the same shape and passes the width to it unchanged.
 */
internal val gridFactoryInitializer: @Composable (Dp) -> DesignSystemGrid = { width -> gridFactory(width) }
