/*
 * Holds orders, any systems that failed, and an epoch-millisecond time exposed as a Date.
 */
package com.belrelia.sdk.models

import java.util.Date

data class AXSOrderHistory(
    val orders: List<AXSOrder>,
    val failedServices: List<AXSOrder.System>? = null,
    private val time: Long
) {

    val updated: Date get() = Date(time)
}
