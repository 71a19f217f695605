/*
 * Navigation actions available from AuthFragment: two local actions lead to the sign-in and
 * sign-up destinations, and the rest are forwarded to the graph-wide AxsAuthDirections.
 */
package com.belrelia.sdk.ui.content.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.ui.AxsAuthDirections
import com.belrelia.sdk.ui.R

/**
 * The private constructor means only the companion functions are used.
 */
class AuthFragmentDirections private constructor() {
    companion object {
        /**
         * Action-only directions carry no arguments, and the destination comes from the navigation
         * resource.
         */
        fun actionAxsAuthToSignUp(): NavDirections =
            ActionOnlyNavDirections(R.id.action_axs_auth_to_sign_up)

        fun actionAxsAuthToSignIn(): NavDirections =
            ActionOnlyNavDirections(R.id.action_axs_auth_to_sign_in)

        /**
         * The phone number defaults to null and is passed unchanged to the graph-level action.
         */
        fun actionAuthToOtp(
            phoneNumber: AXSAccountPhoneNumber? = null
        ) = AxsAuthDirections.actionAuthToOtp(phoneNumber)

        fun actionAuthToGdpr() = AxsAuthDirections.actionAuthToGdpr()

        fun actionAuthToUnverifiedAccount() = AxsAuthDirections.actionAuthToUnverifiedAccount()

        fun actionAuthToNewPassword() = AxsAuthDirections.actionAuthToNewPassword()

        fun actionAuthToVerifyAccount() = AxsAuthDirections.actionAuthToVerifyAccount()

        fun actionAuthToPartnerSignIn() = AxsAuthDirections.actionAuthToPartnerSignIn()

        fun actionAuthToPlusIdDetails() = AxsAuthDirections.actionAuthToPlusIdDetails()
    }
}
