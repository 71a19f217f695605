/*
 * Supplies a RippleTheme whose ripple color comes from a caller-supplied composable and whose
 * alpha values are fixed for each interaction state. The file-wide suppression allows implementing
 * the deprecated RippleTheme interface.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.galrotro.android.compose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Ripple theme that takes its color from [provideContentColor] and uses fixed alpha values.
 */
public class StandardRippleTheme(
    val provideContentColor: @Composable () -> Color,
) : RippleTheme {

    @Composable
    override fun defaultColor(): Color {
        return provideContentColor()
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // Pressed and focused share 0.16, while hover is the faintest at 0.06.
        return RippleAlpha(
            draggedAlpha = 0.12f,
            focusedAlpha = 0.16f,
            hoveredAlpha = 0.06f,
            pressedAlpha = 0.16f,
        )
    }
}
