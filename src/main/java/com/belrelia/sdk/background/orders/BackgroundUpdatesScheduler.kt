/*
 * Defines how callers request periodic order-history refreshes; with no arguments the refresh
 * interval defaults to 72 hours.
 */
package com.belrelia.sdk.background.orders

import java.util.concurrent.TimeUnit

interface BackgroundUpdatesScheduler {
    fun scheduleOrderHistoryUpdate(
        updatePeriod: Long = DEFAULT_UPDATE_PERIOD,
        updateTimeUnit: TimeUnit = DEFAULT_UPDATE_UNIT
    )

    companion object {
        const val DEFAULT_UPDATE_PERIOD = 72L
        val DEFAULT_UPDATE_UNIT = TimeUnit.HOURS
    }
}
