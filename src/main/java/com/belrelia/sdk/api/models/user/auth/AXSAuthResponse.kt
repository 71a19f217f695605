/*
 * Immutable result of an authentication step: a status, optional user details, a temporary token
 * and a set of requirements.
 */
package com.belrelia.sdk.api.models.user.auth

import com.belrelia.sdk.models.AXSAccountPhoneNumber

data class AXSAuthResponse(
    val status: AuthStatus,
    val userId: String?,
    val email: String?,
    val phoneNumber: AXSAccountPhoneNumber?,
    val token: AXSTempToken,
    val requirements: Set<AXSAuthRequirement>,
    val verifyEmailAttempts: Int,
    val verifyEmailForDeviceRecognition: Boolean
)
