package com.galrotro.android.design.compose.component.control

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * How a text field is drawn in one control state.
 */
internal data class DesignSystemTextFieldData(
    val backgroundColor: Color,
    val borderColor: Color,
    val borderWidth: Dp,
)
