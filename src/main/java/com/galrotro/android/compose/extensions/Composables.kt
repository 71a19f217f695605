package com.galrotro.android.compose.extensions

import androidx.compose.runtime.Composable

/**
 * Wrap a node in a transformer if another dependency is not null via the [transformWithDependency] param. This is
 * effectively `if (dependency != null) transformWithDependency(dependency) else this`
 */
@Composable
inline fun <Source : Any, Dependency> Source.transformIfNotNull(
    dependency: Dependency?,
    crossinline transformWithDependency: @Composable Source.(dependency: Dependency) -> Source,
): Source {
    // Null returns the receiver unchanged; only a non-null dependency reaches the transformer,
    // which receives it as a non-null Dependency.
    return if (dependency != null) {
        transformWithDependency(dependency)
    } else {
        this
    }
}
