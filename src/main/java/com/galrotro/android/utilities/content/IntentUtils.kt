/*
 * Extension helpers for Intent: a deeplink test, a chainable setClass taking a KClass, enum extras
 * stored by ordinal, and a reflective list of the FLAG_ constants set on the intent. Enum extras
 * written with putEnumExtra must be read back with getEnumExtra for the same enum type, because
 * only the ordinal is stored.
 */
package com.galrotro.android.utilities.content

import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass
import kotlin.reflect.full.staticProperties

public fun Intent.isDeeplink(): Boolean {
    // A null data or path still counts as a deeplink for a VIEW intent.
    return this.action == Intent.ACTION_VIEW && data?.path?.contains("xxextraxx") != true
}

public fun Intent.setClass(context: Context, kClass: KClass<*>): Intent {
    setClass(context, kClass.java)
    return this
}

public inline fun <reified T : Enum<T>> Intent.getEnumExtra(
    name: String,
    defaultValue: T? = null,
): T? {
    // A missing extra reads as -1 and an out-of-range ordinal gives null too, so both fall back to
    // defaultValue; for example, ordinal 5 on a three-constant enum.
    return enumValues<T>().getOrNull(getIntExtra(name, -1)) ?: defaultValue
}

public fun <T : Enum<*>> Intent.putEnumExtra(name: String, value: T): Intent {
    putExtra(name, value.ordinal)
    return this
}

public val Intent.flagList: List<Pair<String, Int>>
    get() {
        return Intent::class.staticProperties.mapNotNull {
            if (it.name.startsWith("FLAG_")) {
                val flag = it.get() as? Int
                // All of a flag's bits must be set, so a zero-valued constant always matches.
                return@mapNotNull if (flag != null && flag and flags == flag) {
                    it.name to flag
                } else {
                    null
                }
            }
            null
        }
    }
