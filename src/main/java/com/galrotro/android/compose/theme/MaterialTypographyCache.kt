/*
 * Maps GalroTroTheme typography tokens onto the Material 2 Typography slots, so Material
 * components render with the theme's text styles.
 */
package com.galrotro.android.compose.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable

/**
 * The slots and tokens do not line up one to one: h2 and h3 both take heading2, and h5 and h6 both
 * take heading4, so those Material heading pairs render identically, while overline takes the
 * uppercase style.
 */
internal val materialTypographyCacheInitializer: @Composable () -> Typography = {
    Typography(
        h1 = GalroTroTheme.typography.heading1.textStyle,
        h2 = GalroTroTheme.typography.heading2.textStyle,
        h3 = GalroTroTheme.typography.heading2.textStyle,
        h4 = GalroTroTheme.typography.heading3.textStyle,
        h5 = GalroTroTheme.typography.heading4.textStyle,
        h6 = GalroTroTheme.typography.heading4.textStyle,
        subtitle1 = GalroTroTheme.typography.text1Strong.textStyle,
        subtitle2 = GalroTroTheme.typography.text3Strong.textStyle,
        body1 = GalroTroTheme.typography.text1.textStyle,
        body2 = GalroTroTheme.typography.text3.textStyle,
        button = GalroTroTheme.typography.text4Strong.textStyle,
        caption = GalroTroTheme.typography.text4.textStyle,
        overline = GalroTroTheme.typography.uppercase.textStyle,
    )
}
