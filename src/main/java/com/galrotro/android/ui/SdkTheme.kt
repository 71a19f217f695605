package com.galrotro.android.ui

import androidx.annotation.StyleRes

/**
 * The theme that the SDK's screens wrap their context in; GalroTroFragment sets it when created.
 */
object SdkTheme {
    @StyleRes
    private var theme: Int = 0

    @JvmStatic
    fun setTheme(@StyleRes theme: Int) {
        this.theme = theme
    }

    @JvmStatic
    @StyleRes
    fun requireTheme(): Int = theme.takeIf { it != 0 } ?: error("SdkTheme.setTheme was not called")
}
