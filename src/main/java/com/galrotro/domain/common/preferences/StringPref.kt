/*
 * A property delegate that reads and writes one nullable string under a fixed preference key, and
 * falls back to defaultValue when nothing is stored.
 */
package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class StringPref(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: String? = null,
    commitImmediately: Boolean = false,
    onEdited: ((String?) -> Unit)? = null,
) : Pref<String?>(commitImmediately, onEdited) {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return preferences.getString(key, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        edit(preferences) {
            // Writing null removes the key in SharedPreferences, so a later read returns
            // defaultValue rather than null.
            putString(key, value)
        }
        // Listeners are called after the edit is issued, and they receive the value just written.
        onEdited?.invoke(value)
    }
}
