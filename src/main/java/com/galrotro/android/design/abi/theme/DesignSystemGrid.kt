/*
 * Splits a width into equal, gutter-separated columns inside two side margins and measures column
 * spans. The composable copies the theme grid with new columns and width, provides it through
 * LocalGrid, and fixes its content to that width.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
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
        // Example: width 360, margin 16, gutter 8 and 4 columns give a column of 76 and a step of
        // 84, so 2 columns span 2*84-8 = 160, or 176 with spanMargin.
        return ((columns * columnAndGutterWidth) - horizontalGutter).let {
            if (spanMargin) it + horizontalMargin else it
        }
    }
}

/**
 * Reading it with no grid provided above throws.
 */
val LocalGrid: ProvidableCompositionLocal<DesignSystemGrid> = staticCompositionLocalOf {
  error("No DesignSystemGrid provided")
}

/**
 * A container that introduces [DesignSystemGrid] into the composition.
 *
 * This composable applies the required [totalWidth] to its content.
 * */
@Composable
fun DesignSystemGrid(
  columns: Int,
  totalWidth: Dp,
  content: @Composable () -> Unit
): Unit = with(DesignSystemTheme.grid) {
  // Rebuilt only when the theme grid, the column count or the width changes.
  val currentGrid = remember(this, columns, totalWidth) {
    mutableStateOf(
      copy(columnCount = columns, windowWidth = totalWidth)
    )
  }
  CompositionLocalProvider(LocalGrid provides currentGrid.value) {
    // requiredWidth ignores the parent's constraints, so the content matches the width the columns
    // assume.
    Box(modifier = Modifier.requiredWidth(totalWidth)) {
      content()
    }
  }
}
