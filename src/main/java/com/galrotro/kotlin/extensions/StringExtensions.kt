/*
 * True for non-null text of length above zero; after a true result, the contract lets callers use
 * the receiver as non-null.
 */
package com.galrotro.kotlin.extensions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}
