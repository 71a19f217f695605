/*
 * Keeps SDK UI preferences in private SharedPreferences: the night-mode code, whether the
 * customize tooltip was shown, and the special theme. The theme is stored as an enum ordinal, but
 * reads apply rules first: customized gradient colors force Custom, and setups that are not
 * customizable report DEFAULT.
 */
package com.belrelia.sdk.ui.data.repositories

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.core.content.ContextCompat
import com.belrelia.sdk.core.utils.SharedPrefsDelegate
import com.belrelia.sdk.core.utils.isAXSApp
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.usecases.locales.GetCurrentRegion

internal class UiPreferencesRepository(
    private val context: Context,
    private val getCurrentRegion: GetCurrentRegion,
) {
    /**
     * Evaluated once at construction, and both gradient colors must resolve to a nonzero value.
     */
    val isSpecialThemeCustomized: Boolean = ContextCompat
        .getColor(context, R.color.axsSdkMobileIdGradientBegin) != 0 &&
        ContextCompat.getColor(context, R.color.axsSdkMobileIdGradientEnd) != 0

    private val prefs = context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)

    private var specialThemeIndex: Int by SharedPrefsDelegate.ofInt(prefs, "special_theme", 0)

    var nightMode: Int by SharedPrefsDelegate.ofInt(prefs, "ui.nightMode", MODE_NIGHT_FOLLOW_SYSTEM)

    var customizeToolTipShowed: Boolean by SharedPrefsDelegate.ofBool(prefs, "ui.customizeToolTipShowed", false)

    var currentSpecialTheme: SpecialTheme
        get() = when {
            isSpecialThemeCustomized -> SpecialTheme.Custom
            // The saved ordinal indexes SpecialTheme values, so reordering the enum changes which
            // theme a stored index selects.
            isCustomizable() -> SpecialTheme.values()[specialThemeIndex]
            else -> SpecialTheme.DEFAULT
        }
        set(value) {
            // When customization is not allowed, the index resets to 0 whatever value was
            // assigned.
            specialThemeIndex = if (isCustomizable()) value.ordinal else 0
        }

    private fun isCustomizable(): Boolean {
        return if (context.isAXSApp()) {
            getCurrentRegion(GetCurrentRegion.Request())
                .data!!
                .region
                .isThemeCustomizationSupported
        } else {
            true
        }
    }

    private companion object {
        private const val PREFERENCES_KEY = "com.belrelia.sdk.ui.shared_preferences"
    }
}
