@file:Suppress("DEPRECATION_ERROR")

package com.galrotro.android.compose.theme

import androidx.compose.runtime.Composable

internal val materialRippleThemeCacheInitializer: @Composable () -> StandardRippleTheme = {
    // The highlight color is supplied as a lambda over GalroTroTheme.colors.rippleHighlight, not a
    // fixed value.
    StandardRippleTheme { GalroTroTheme.colors.rippleHighlight }
}
