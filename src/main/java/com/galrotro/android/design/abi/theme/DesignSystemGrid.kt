package com.galrotro.android.design.abi.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times

data class DesignSystemGrid(
    val columnCount: Int,
    val horizontalGutter: Dp,
    val horizontalMargin: Dp,
    private val windowWidth: Dp,
) {

    // Width left for the columns after margins and gutters, split evenly
    private val columnWidth: Dp = ((windowWidth - horizontalMargin * 2) - (((columnCount - 1) * horizontalGutter))) / columnCount

    private val columnAndGutterWidth = columnWidth + horizontalGutter

    fun calculateSpanWidth(columns: Int, spanMargin: Boolean = false): Dp {
        // E.g. 360dp window, 16dp margins, 8dp gutters, 4 columns gives 76dp columns; 2 columns
        // span 2*84-8 = 160dp.
        return ((columns * columnAndGutterWidth) - horizontalGutter).let {
            // Adds only one margin, never both sides.
            if (spanMargin) it + horizontalMargin else it
        }
    }
}
