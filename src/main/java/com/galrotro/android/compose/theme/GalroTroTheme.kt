/*
 * Supplies the design-system theme as a singleton whose composable getters return colors,
 * dimensions, typography and Material colors, shapes, typography and ripple theme from
 * ComposableCache instances. Each read passes the current context theme's hash as the cache index.
 * Iconography is instead built from platform drawables on every read. Two helpers serve the rest:
 * one resolves a color attribute from the context theme and fails loudly when it is missing, and
 * one is a layout modifier that trims text height by top and bottom amounts given in sp while
 * shifting the child up past the top trim.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.galrotro.android.compose.theme

import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import com.galrotro.android.compose.extensions.ComposableCache
import com.galrotro.android.design.abi.theme.DesignSystemBreakpointFactory
import com.galrotro.android.design.abi.theme.DesignSystemColors
import com.galrotro.android.design.abi.theme.DesignSystemDimensions
import com.galrotro.android.design.abi.theme.DesignSystemGridFactory
import com.galrotro.android.design.abi.theme.DesignSystemIconography
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import kotlin.math.roundToInt

object GalroTroTheme : DesignSystemTheme {

    private val colorsCache = ComposableCache(colorsCacheInitializer)
    private val dimensionsCache = ComposableCache(dimensionsCacheInitializer)
    private val typographyCache = ComposableCache(typographyCacheInitializer)

    override val breakpointFactory = DesignSystemBreakpointFactory(breakpointFactoryInitializer)
    override val gridFactory = DesignSystemGridFactory(gridFactoryInitializer)

    override val colors: DesignSystemColors
        /**
         * Every cached getter here passes the same index, so all caches follow the same theme
         * identity; a different context theme gives a different index.
         */
        @Composable get() = colorsCache.value(index = contextThemeHash())

    override val dimensions: DesignSystemDimensions
        @Composable get() = dimensionsCache.value(index = contextThemeHash())

    override val iconography: DesignSystemIconography
        /**
         * Not cached: the painters are recreated through painterResource on each composition that
         * reads this property.
         */
        @Composable get() = DesignSystemIconography(
            inputCancel = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
            validationNegativeEntry = painterResource(android.R.drawable.ic_delete),
            validationPositiveEntry = painterResource(android.R.drawable.ic_input_add),
        )

    override val typography: DesignSystemTypography
        @Composable get() = typographyCache.value(index = contextThemeHash())

    private val materialColorsCache = ComposableCache(materialColorsCacheInitializer)

    override val materialColors: Colors
        @Composable get() = materialColorsCache.value(index = contextThemeHash())

    private val materialShapesCache = ComposableCache(materialShapesCacheInitializer)

    override val materialShapes: Shapes
        @Composable get() = materialShapesCache.value(index = contextThemeHash())

    private val materialTypographyCache = ComposableCache(materialTypographyCacheInitializer)

    override val materialTypography: Typography
        @Composable get() = materialTypographyCache.value(index = contextThemeHash())

    private val materialRippleThemeCache = ComposableCache(materialRippleThemeCacheInitializer)

    override val materialRippleTheme: RippleTheme
        @Composable get() = materialRippleThemeCache.value(index = contextThemeHash())

    /** Cache key: changes whenever the current context's theme changes. */
    @Composable
    private fun contextThemeHash(): Int {
        return LocalContext.current.theme.hashCode()
    }

    @Composable
    internal fun extractColorAttribute(@AttrRes id: Int): Color {
        val typedValue = TypedValue()
        val context = LocalContext.current
        // With resolveRefs set to true, attribute references are followed to their final value, so
        // data holds the resolved color and not a reference id.
        val wasSuccessful = context.theme.resolveAttribute(id, typedValue, true)

        if (!wasSuccessful) {
            // The exception is thrown during composition, so a theme missing the attribute fails
            // at the first read rather than falling back to a default.
            throw IllegalArgumentException(
                """
                    |GalroTroTheme requires a value for the ${context.resources.getResourceName(id)} attribute to 
                    |be set in your app theme. You can either set the attribute in your theme or update your theme 
                    |to inherit from Theme.MaterialComponents (or a descendant).
                """.trimMargin()
            )
        }

        // For a resolved color attribute, data is a packed ARGB int, which this Color constructor
        // reads as ARGB.
        return Color(typedValue.data)
    }

    @Composable
    private fun Float.toSp(): TextUnit {
        // Inside the Density scope, this@toSp is still the Float receiver, so the value is treated
        // as pixels and converted to sp; for example, 30f at density 3 with font scale 1 gives
        // 10.sp.
        return with(LocalDensity.current) { this@toSp.toSp() }
    }

    /**
     * The clip is appended with then, so it wraps whatever the earlier modifiers in the chain
     * produce.
     */
    private fun Modifier.clipTextHeight(clipTopSp: TextUnit, clipBottomSp: TextUnit) =
        then(ClipVerticalHeightModifier(clipTopSp = clipTopSp, clipBottomSp = clipBottomSp))

    /** Shrinks the measured height by the given top and bottom amounts, never below zero. */
    private class ClipVerticalHeightModifier(
        val clipTopSp: TextUnit,
        val clipBottomSp: TextUnit,
    ) : LayoutModifier {
        override fun MeasureScope.measure(
            measurable: Measurable,
            constraints: Constraints
        ): MeasureResult {
            val placeable = measurable.measure(constraints = constraints)

            // toPx on a TextUnit within the measure scope expects sp units and applies the current
            // density and font scale.
            val clipTopValue = clipTopSp.toPx()
            val clipBottomValue = clipBottomSp.toPx()
            // The two clips are summed before rounding. For example, 4px plus 3.6px gives 7.6,
            // which rounds to 8, so a 40px child yields a 32px layout.
            val clipTotal = (clipTopValue + clipBottomValue).roundToInt()

            return layout(
                width = placeable.width,
                height = (placeable.height - clipTotal).coerceAtLeast(0)
            ) {
                // The top offset is rounded on its own, so it can differ by one pixel from the
                // share of clipTotal taken from the top.
                clipVerticalHeightPlacement(
                    placeable = placeable,
                    verticalOffset = -clipTopValue
                )
            }
        }
    }
}

/**
 * Places the child so that the clipped height shows the part between the clips: the layout is clipTotal
 * shorter than the child, and [verticalOffset] (minus the top clip) moves it up past the top clip.
 */
private fun Placeable.PlacementScope.clipVerticalHeightPlacement(placeable: Placeable, verticalOffset: Float) {
    // Only the vertical position changes. The child keeps its full measured size and is drawn
    // partly outside the smaller layout bounds.
    placeable.place(0, verticalOffset.roundToInt())
}
