package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty

/**
 * A property stored in SharedPreferences; edits are committed at once or applied.
 */
abstract class Pref<T>(
    private val commitImmediately: Boolean,
    protected val onEdited: ((T) -> Unit)?,
) : ReadWriteProperty<Any?, T> {
    protected fun edit(preferences: SharedPreferences, block: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
        val editor = preferences.edit().block()
        if (commitImmediately) editor.commit() else editor.apply()
    }
}
