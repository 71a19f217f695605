package com.belrelia.sdk.core.utils.time

import com.belrelia.sdk.models.AXSTime

/**
 * Provider of real time
 */
interface TimeProvider {
    /**
     * Milliseconds since the Unix epoch in the system implementation, not monotonic time.
     */
    fun getCurrentTimeInMillis(): Long
    fun getCurrentTime(): AXSTime
}
