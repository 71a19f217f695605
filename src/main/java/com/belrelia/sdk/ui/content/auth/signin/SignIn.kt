/*
 * Groups the sign-in screen's notification kinds with the data describing each social login
 * provider option.
 */
package com.belrelia.sdk.ui.content.auth.signin

import com.belrelia.sdk.models.AXSSocialLoginOption

class SignIn {

    enum class Notification {
        ResetPasswordSent,
        Error,
        JustSignedOut,
        PasswordChanged,
        BiometricNotSet
    }

    /**
     * Pairs a provider with its enabled flag and the callback to run for it.
     */
    data class ProviderData(
        val provider: AXSSocialLoginOption,
        val isEnabled: Boolean,
        val handler: () -> Unit,
    )
}
