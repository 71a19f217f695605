/*
 * Holds the three painters that a theme supplies as its iconography and that content reads through
 * composition.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.ui.graphics.painter.Painter

data class DesignSystemIconography(
  val inputCancel: Painter,
  val validationPositiveEntry: Painter,
  val validationNegativeEntry: Painter,
)
