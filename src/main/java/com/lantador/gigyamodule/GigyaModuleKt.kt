@file:JvmName("GigyaModuleKt")

package com.lantador.gigyamodule

/**
 * Runs cb only for a non-null input and returns its result. A null input gives null without
 * calling cb.
 */
inline fun <V, R> whenNotNull(input: V?, cb: (V) -> R): R? {
    return input?.let(cb)
}
