package com.galrotro.android.design.abi.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * With no default value, reading LocalGrid outside a DesignSystemGrid provider throws instead of
 * falling back.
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
  // Copies the grid from the enclosing provider, so an outer DesignSystemGrid is required and only
  // columns and totalWidth are overridden.
  val currentGrid = remember {
    mutableStateOf(
      copy(columns = columns, totalWidth = totalWidth)
    )
  }
  CompositionLocalProvider(LocalGrid provides currentGrid.value) {
    // requiredWidth imposes totalWidth even when parent constraints are narrower or wider.
    Box(modifier = Modifier.requiredWidth(totalWidth)) {
      content()
    }
  }
}
