/*
 * Maps AppCompat night-mode codes and the device configuration onto three theme choices.
 */
package com.belrelia.sdk.ui.data.repositories

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES

public enum class NightMode(public val configMode: Int) {
    Light(MODE_NIGHT_NO),
    Dark(MODE_NIGHT_YES),
    Auto(MODE_NIGHT_FOLLOW_SYSTEM),
    ;

    public companion object {
        /**
         * Only the night bits of uiMode are compared, so an undefined value maps to Auto.
         */
        public fun fromConfiguration(config: Configuration): NightMode = when (config.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> Light
            Configuration.UI_MODE_NIGHT_YES -> Dark
            else -> Auto
        }

        /**
         * A code matching no entry falls back to Auto rather than throwing.
         */
        public fun fromNightModeCode(code: Int): NightMode = values().firstOrNull { it.configMode == code } ?: Auto
    }
}
