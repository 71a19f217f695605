package com.galrotro.android.design.abi.theme

import com.galrotro.android.compose.theme.GalroTroTheme

/** The theme used where no other is given. */
object DesignSystemDefaults {
    val theme: DesignSystemTheme = GalroTroTheme
}
