package com.galrotro.domain.common.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

class MapPref(
    private val preferences: SharedPreferences,
    mapKey: String,
    private val defaultValue: Map<String, String> = emptyMap(),
    commitImmediately: Boolean = false,
    onEdited: ((Map<String, String>) -> Unit)? = null
) : Pref<Map<String, String>>(commitImmediately, onEdited) {
    /**
     * Stores the set of map keys; each value is stored under its own name built by
     * valueNameBuilder.
     */
    private val keysName: String = "mapPref.keys:$mapKey"

    // Builds the preference name under which the value for a map key is stored; it names this
    // map too, so maps sharing an entry key keep their own values
    private val valueNameBuilder: (String) -> String = { key -> "mapPref.value:$mapKey:$key" }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Map<String, String> {
        val keys = preferences.getStringSet(keysName, null)
        // A missing key set yields defaultValue, but a stored empty set yields an empty map. Keys
        // without a stored value are dropped.
        return keys?.mapNotNull { key ->
            val value = preferences.getString(valueNameBuilder(key), null) ?: return@mapNotNull null
            key to value
        }?.toMap() ?: defaultValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Map<String, String>) {
        edit(preferences) {
            putStringSet(keysName, value.keys)
            value.forEach { (key, value) ->
                putString(valueNameBuilder(key), value)
            }
            // forEach yields Unit, so the editor is returned explicitly as the block's result.
            this
        }
        // Listeners are notified only after the edit has been applied.
        onEdited?.invoke(value)
    }
}
