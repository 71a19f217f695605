/*
 * Defines one suspendable migration step that can be called like a function.
 */
package com.belrelia.sdk.migrations

fun interface Migration {
    suspend operator fun invoke()
}
