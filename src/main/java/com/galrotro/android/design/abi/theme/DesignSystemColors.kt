package com.galrotro.android.design.abi.theme

import androidx.compose.ui.graphics.Color

/**
 * ABI color tokens — keyed by functional role.
 *
 * Prefix convention:
 * - `text*` — for use as a text/foreground color
 * - `background*` — for use as a surface/fill color
 * - `icon*` — for use as an icon tint
 * - `border*` — for use as a stroke color
 */
data class DesignSystemColors(
    // Text
    val textPrimary: Color,
    val textPrimaryAlt: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textCritical: Color,
    val textWarning: Color,
    val textSuccess: Color,
    val textSpecial: Color,
    val textMoney: Color,
    val textLink: Color,
    val textLinkHover: Color,
    val textLinkSelected: Color,
    val textDisabled: Color,

    // Background
    val backgroundPrimary: Color,
    val backgroundPrimaryAlt: Color,
    val backgroundSecondary: Color,
    val backgroundTertiary: Color,
    val backgroundCritical: Color,
    val backgroundWarning: Color,
    val backgroundSuccess: Color,
    val backgroundDestructive: Color,
    val backgroundButtonPrimary: Color,
    val backgroundButtonPrimaryHover: Color,
    val backgroundButtonSecondary: Color,
    val backgroundButtonSecondaryHover: Color,
    val backgroundTooltip: Color,
    val backgroundOverlay: Color,
    val backgroundDisabled: Color,

    // Divider
    val divider: Color,

    // Icon
    val iconPrimary: Color,
    val iconPrimaryHover: Color,
    val iconPrimaryAlt: Color,
    val iconPrimaryAltHover: Color,
    val iconSecondary: Color,
    val iconTertiary: Color,
    val iconCritical: Color,
    val iconSuccess: Color,
    val iconWarning: Color,
    val iconSpecial: Color,
    val iconSpecialHover: Color,
    val iconDisabled: Color,

    // Border
    val borderPrimary: Color,
    val borderPrimaryHover: Color,
    val borderPrimaryPressed: Color,
    val borderPrimarySelected: Color,
    val borderSecondary: Color,
    val borderCritical: Color,

    val rippleHighlight: Color,

    /** Direct access to the palette colors. */
    val palette: DesignSystemPaletteColors,
)
