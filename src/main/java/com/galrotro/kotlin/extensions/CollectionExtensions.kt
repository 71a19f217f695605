/*
 * True for a non-null collection with elements; the contract smart-casts the receiver to non-null
 * after a true result.
 */
package com.galrotro.kotlin.extensions

@OptIn(kotlin.contracts.ExperimentalContracts::class)
fun Collection<*>?.isNotNullOrEmpty(): Boolean {
    kotlin.contracts.contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}
