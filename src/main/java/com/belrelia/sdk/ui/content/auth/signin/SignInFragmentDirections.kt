/*
 * Supplies the sign-in screen's navigation actions. Two of them, to sign-up and to
 * forgot-password, are this screen's own actions and are built directly from resource ids. All the
 * others forward to the shared AxsAuthDirections, just like the partner and plus-id screens, so
 * every auth step reaches the same shared destinations.
 */
package com.belrelia.sdk.ui.content.auth.signin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.ui.AxsAuthDirections
import com.belrelia.sdk.ui.R

class SignInFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and no arguments, which suits these
         * argument-free moves.
         */
        fun actionAxsSignInToSignUp(): NavDirections =
            ActionOnlyNavDirections(R.id.action_axs_sign_in_to_sign_up)

        fun actionAxsSignInToForgotPassword(): NavDirections =
            ActionOnlyNavDirections(R.id.action_axs_sign_in_to_forgot_password)

        /**
         * The phone number is optional and forwarded as given, null by default.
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
