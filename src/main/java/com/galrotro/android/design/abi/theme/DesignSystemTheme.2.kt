package com.galrotro.android.design.abi.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * Each theme value comes from themeOverride when it sets one, otherwise from the DesignSystemTheme
 * defaults.
 */
@Composable
internal fun DesignSystemTheme(
    themeOverride: DesignSystemTheme? = null,
    content: @Composable () -> Unit
) {
    val localContext = LocalContext.current
    val displayMetrics = localContext.resources.displayMetrics
    // Width is the whole display in dp, not this composable's constraints; e.g. 1080 px at density
    // 2.625 gives about 411 dp.
    val maxWidth = (displayMetrics.widthPixels.toFloat() / displayMetrics.density).dp

    val breakpoint = themeOverride?.breakpointFactory?.createBreakpoints?.invoke(maxWidth)
        ?: DesignSystemTheme.breakpointFactory.createBreakpoints(maxWidth)

    val gridFactory = themeOverride?.gridFactory ?: DesignSystemTheme.gridFactory
    val breakpointFactory = themeOverride?.breakpointFactory ?: DesignSystemTheme.breakpointFactory
    val colors = themeOverride?.colors ?: DesignSystemTheme.colors
    val dimensions = themeOverride?.dimensions ?: DesignSystemTheme.dimensions
    val iconography = themeOverride?.iconography ?: DesignSystemTheme.iconography
    val typography = themeOverride?.typography ?: DesignSystemTheme.typography

    CompositionLocalProvider(
        localBreakpoint provides breakpoint,
        localBreakpointFactory provides breakpointFactory,
        localColors provides colors,
        localDimensions provides dimensions,
        localGrid provides gridFactory.configureGrid(maxWidth),
        localGridFactory provides gridFactory,
        localIconography provides iconography,
        localTypography provides typography,
    ) {
        // Read before the MaterialTheme call below, so unset values keep the enclosing Material
        // theme's values.
        val materialColors = themeOverride?.materialColors ?: MaterialTheme.colors
        val materialShapes = themeOverride?.materialShapes ?: MaterialTheme.shapes
        val materialTypography = themeOverride?.materialTypography ?: MaterialTheme.typography

        MaterialTheme(
            colors = materialColors,
            typography = materialTypography,
            shapes = materialShapes
        ) {
            // Read inside MaterialTheme, so without an override the ripple theme in effect there
            // stays.
            val rippleTheme = themeOverride?.materialRippleTheme ?: LocalRippleTheme.current
            CompositionLocalProvider(LocalRippleTheme provides rippleTheme, content = content)
        }
    }
}
