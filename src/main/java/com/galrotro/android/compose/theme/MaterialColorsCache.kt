package com.galrotro.android.compose.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable

/**
 * Every color reads GalroTroTheme.colors.palette, so the palette, not Material defaults, decides
 * these colors; isLight stays true whatever the palette holds.
 */
internal val materialColorsCacheInitializer: @Composable () -> Colors = {
    // Material 2 colors mapped from the shared token palette
    Colors(
        primary = GalroTroTheme.colors.palette.black,
        primaryVariant = GalroTroTheme.colors.palette.grayDark,
        secondary = GalroTroTheme.colors.palette.brandPrimary,
        secondaryVariant = GalroTroTheme.colors.palette.brandPrimaryDark,
        background = GalroTroTheme.colors.palette.white,
        surface = GalroTroTheme.colors.palette.white,
        error = GalroTroTheme.colors.palette.redDark,
        onPrimary = GalroTroTheme.colors.palette.white,
        onSecondary = GalroTroTheme.colors.palette.white,
        onBackground = GalroTroTheme.colors.palette.black,
        onSurface = GalroTroTheme.colors.palette.black,
        onError = GalroTroTheme.colors.palette.white,
        isLight = true,
    )
}
