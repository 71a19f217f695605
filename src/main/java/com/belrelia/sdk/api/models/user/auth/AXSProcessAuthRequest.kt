/*
 * Immutable value bundling a temporary token, optional identifiers, verification and device flags,
 * an attempt count and a set of pending auth requirements.
 */
package com.belrelia.sdk.api.models.user.auth

import com.belrelia.sdk.models.AXSAccountPhoneNumber

data class AXSProcessAuthRequest(
    val token: AXSTempToken,
    val email: String?,
    val userId: String?,
    val phoneNumber: AXSAccountPhoneNumber?,
    val verifyEmailAttempts: Int,
    val multiFactorAuthSupported: Boolean,
    val isEmailVerified: Boolean,
    val isPasswordStale: Boolean,
    val isDeviceRecognized: Boolean,
    val otpVerified: Boolean,
    val requirements: Set<AXSAuthRequirement>
)
