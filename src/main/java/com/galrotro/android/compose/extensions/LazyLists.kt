/*
 * Extensions that add one lazy-list item only when an input passes a null or type check, and add
 * nothing otherwise.
 */
package com.galrotro.android.compose.extensions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

fun LazyListScope.itemIfNotNull(input: Any?, body: @Composable (Any) -> Unit) {
    if (input != null) {
        item { body(input) }
    }
}

/**
 * Reified T makes the runtime is check possible, and the smart cast passes input to body as T.
 */
inline fun <reified T> LazyListScope.itemIfIsInstance(
    input: Any?,
    noinline body: @Composable (T) -> Unit
) {
    if (input is T) {
        item {
            body(input)
        }
    }
}

inline fun <reified T> LazyListScope.itemIfIsNotInstance(
    input: Any?,
    noinline body: @Composable (Any?) -> Unit
) {
    if (input !is T) {
        item {
            body(input)
        }
    }
}
