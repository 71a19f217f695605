/*
 * Builds Material 2 Shapes with fixed rounded corners, not read from any GalroTroTheme token.
 */
package com.galrotro.android.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Small and medium share an 8 dp radius; only large widens to 16 dp.
 */
internal val materialShapesCacheInitializer: @Composable () -> Shapes = {
    Shapes(
        small = RoundedCornerShape(8.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(16.dp)
    )
}
