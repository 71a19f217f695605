/*
 * Gives the plus-id details screen its navigation actions as thin wrappers over AxsAuthDirections.
 * A destination change in the shared directions therefore applies here too. The class cannot be
 * instantiated, so only its companion functions are used.
 */
package com.belrelia.sdk.ui.content.auth.plusid

import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.ui.AxsAuthDirections

class PlusIdDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * The optional phone number is passed on unchanged; null is the default when none is
         * known.
         */
        fun actionAuthToOtp(phoneNumber: AXSAccountPhoneNumber? = null): NavDirections =
            AxsAuthDirections.actionAuthToOtp(phoneNumber)

        fun actionAuthToGdpr(): NavDirections =
            AxsAuthDirections.actionAuthToGdpr()

        fun actionAuthToUnverifiedAccount(): NavDirections =
            AxsAuthDirections.actionAuthToUnverifiedAccount()

        fun actionAuthToNewPassword(): NavDirections =
            AxsAuthDirections.actionAuthToNewPassword()

        fun actionAuthToVerifyAccount(): NavDirections =
            AxsAuthDirections.actionAuthToVerifyAccount()

        fun actionAuthToPartnerSignIn(): NavDirections =
            AxsAuthDirections.actionAuthToPartnerSignIn()

        fun actionAuthToPlusIdDetails(): NavDirections =
            AxsAuthDirections.actionAuthToPlusIdDetails()
    }
}
