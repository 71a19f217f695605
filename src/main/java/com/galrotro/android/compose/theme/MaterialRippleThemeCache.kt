package com.galrotro.android.compose.theme

import androidx.compose.runtime.Composable

@Composable
private fun materialRippleThemeCache(): StandardRippleTheme {
    // The highlight color is supplied as a lambda over GalroTroTheme.colors.rippleHighlight, not a
    // fixed value.
    return StandardRippleTheme { GalroTroTheme.colors.rippleHighlight }
}
