/*
 * Gives the partner sign-in screen its navigation actions, each one built by forwarding to the
 * shared AxsAuthDirections. This screen can therefore reach the same auth destinations as the
 * other auth steps. The private constructor leaves the companion functions as the only way to get
 * these actions.
 */
package com.belrelia.sdk.ui.content.auth.partner

import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.ui.AxsAuthDirections

class PartnerSignInFragmentDirections private constructor() {
    companion object {

        /**
         * The phone number defaults to null, so callers without a number can still open the OTP
         * step.
         */
        fun actionAuthToOtp(phoneNumber: AXSAccountPhoneNumber? = null): NavDirections = AxsAuthDirections.actionAuthToOtp(phoneNumber)

        fun actionAuthToGdpr(): NavDirections = AxsAuthDirections.actionAuthToGdpr()

        fun actionAuthToUnverifiedAccount(): NavDirections = AxsAuthDirections.actionAuthToUnverifiedAccount()

        fun actionAuthToNewPassword(): NavDirections = AxsAuthDirections.actionAuthToNewPassword()

        fun actionAuthToVerifyAccount(): NavDirections = AxsAuthDirections.actionAuthToVerifyAccount()

        fun actionAuthToPartnerSignIn(): NavDirections = AxsAuthDirections.actionAuthToPartnerSignIn()

        fun actionAuthToPlusIdDetails(): NavDirections = AxsAuthDirections.actionAuthToPlusIdDetails()

    }
}
