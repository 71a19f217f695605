/*
 * Works out a view's width and height in pixels each time the delegated property is read. Width
 * comes from a dimension resource or a pixel value; on tablets it becomes screen width divided by
 * a column count picked by orientation. Height comes from a resource, a pixel value or a function
 * of the unscaled width, then grows by the same fraction as the width. getValue must store the
 * context before calculateScaledWidth reads it.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import android.view.View
import com.galrotro.android.common.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that computes a view's dimensions, scaled to a column width on tablets.
 */
public class ScalableViewDelegate(
    private val defaultWidthDimen: Int = DEFAULT_DIMEN,
    private val defaultHeightDimen: Int = DEFAULT_DIMEN,
    private val defaultWidthPx: Int = DEFAULT_DIMEN,
    private val defaultHeightPx: Int = DEFAULT_DIMEN,
    private val defaultHeightFunc: ((Int) -> Int) = { DEFAULT_DIMEN },
    private val portraitTabletColumnCount: Int = DEFAULT_PORTRAIT_TABLET_COLUMN_COUNT,
    private val landscapeTabletColumnCount: Int = DEFAULT_LANDSCAPE_TABLET_COLUMN_COUNT
) : ReadOnlyProperty<View, ViewDimensions> {
    private lateinit var context: Context

    companion object {
        const val DEFAULT_DIMEN = -1
        const val DEFAULT_PORTRAIT_TABLET_COLUMN_COUNT = 3
        const val DEFAULT_LANDSCAPE_TABLET_COLUMN_COUNT = 4
    }

    override fun getValue(thisRef: View, property: KProperty<*>): ViewDimensions {
        context = thisRef.context

        val defaultWidth: Int = when {
            this.defaultWidthDimen != DEFAULT_DIMEN -> context.resources.getDimensionPixelSize(defaultWidthDimen)
            // A width pixel value of -1 means none was given, so the width falls back to 0.
            this.defaultWidthPx == DEFAULT_DIMEN -> 0
            else -> this.defaultWidthPx
        }
        val defaultHeight = defaultHeightFunc(defaultWidth)
        val calculatedHeight: Int = when {
            this.defaultHeightDimen != DEFAULT_DIMEN -> context.resources.getDimensionPixelSize(defaultHeightDimen)
            this.defaultHeightPx != DEFAULT_DIMEN -> this.defaultHeightPx
            defaultHeight != DEFAULT_DIMEN -> defaultHeight
            else -> 0
        }

        val calculatedWidth = calculateScaledWidth(defaultWidth)
        // Example: default width 100 scaled to 250 gives an increase of 1.5, so a height of 40
        // becomes 100. A zero width skips the division.
        val heightPercentageIncrease = if (defaultWidth == 0) 0f else (calculatedWidth - defaultWidth) / defaultWidth.toFloat()

        return ViewDimensions(
            width = calculatedWidth,
            height = (calculatedHeight * (1 + heightPercentageIncrease)).toInt()
        )
    }

    private fun calculateScaledWidth(width: Int): Int {
        // A zero width stays zero on tablets too.
        if (width == 0) {
            return width
        }

        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        return when (context.resources.getBoolean(R.bool.sg_is_tablet)) {
            true -> {
                // A square screen counts as landscape.
                val isPortrait = displayMetrics.heightPixels > displayMetrics.widthPixels
                // Integer division: a 1200 px portrait screen with 3 columns gives 400.
                displayMetrics.widthPixels / when (isPortrait) {
                    true -> portraitTabletColumnCount
                    else -> landscapeTabletColumnCount
                }
            }
            else -> width
        }
    }
}
