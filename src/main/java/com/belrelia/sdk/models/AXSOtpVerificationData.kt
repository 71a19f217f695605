/*
 * Carries only a timestamp, held as a Long with no unit fixed here.
 */
package com.belrelia.sdk.models

data class AXSOtpVerificationData(
    val timestamp: Long
)
