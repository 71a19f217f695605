/*
 * Formats a ColorArgb as uppercase #AARRGGBB text, reusing ColorRgb's two-digit channel
 * formatting.
 */
package com.galrotro.domain.common.ui

import java.util.Locale

fun ColorArgb.toHexString(): String {
    val hex = ColorRgb.getHexStringPart(alpha) +
            ColorRgb.getHexStringPart(red) +
            ColorRgb.getHexStringPart(green) +
            ColorRgb.getHexStringPart(blue)
    return "#${hex.uppercase(Locale.US)}"
}
