/*
 * Supplies the real clock: epoch milliseconds from the system clock, or the current AXSTime from
 * AXSTime.now.
 */
package com.belrelia.sdk.core.utils.time

import com.belrelia.sdk.models.AXSTime

class SystemTimeProvider : TimeProvider {

    override fun getCurrentTimeInMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun getCurrentTime(): AXSTime {
        return AXSTime.now
    }
}
