/*
 * Gives the verify-account screen its navigation targets by forwarding each call unchanged to the
 * matching AxsAuthDirections factory, so every target resolves to an action of the shared auth
 * graph. The private constructor leaves only the companion functions usable.
 */
package com.belrelia.sdk.ui.content.auth.verify

import androidx.navigation.NavDirections

import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.ui.AxsAuthDirections

internal class VerifyAccountFragmentDirections private constructor() {
    public companion object {
        /**
         * phoneNumber defaults to null and is passed through as is.
         */
        public fun actionAuthToOtp(phoneNumber: AXSAccountPhoneNumber? = null): NavDirections =
            AxsAuthDirections.actionAuthToOtp(phoneNumber)

        public fun actionAuthToGdpr(): NavDirections = AxsAuthDirections.actionAuthToGdpr()

        public fun actionAuthToUnverifiedAccount(): NavDirections =
            AxsAuthDirections.actionAuthToUnverifiedAccount()

        public fun actionAuthToNewPassword(): NavDirections =
            AxsAuthDirections.actionAuthToNewPassword()

        public fun actionAuthToVerifyAccount(): NavDirections =
            AxsAuthDirections.actionAuthToVerifyAccount()

        public fun actionAuthToPartnerSignIn(): NavDirections =
            AxsAuthDirections.actionAuthToPartnerSignIn()

        public fun actionAuthToPlusIdDetails(): NavDirections =
            AxsAuthDirections.actionAuthToPlusIdDetails()
    }
}
