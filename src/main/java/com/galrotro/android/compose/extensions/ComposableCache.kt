package com.galrotro.android.compose.extensions

import androidx.compose.runtime.Composable

/**
 * Basic input-less cache of values produced by a composable [create] function, keyed by index.
 * Each index calls [create] once and returns the stored value afterwards.
 */
class ComposableCache<V>(private val create: @Composable () -> V) {
    private val createdMap = mutableMapOf<Int, V>()

    @Composable
    fun value(index: Int = 0): V {
        // A null value from create is never served from the map, so create runs again on each call
        // for that index.
        return createdMap[index] ?: create().also { createdMap[index] = it }
    }
}
