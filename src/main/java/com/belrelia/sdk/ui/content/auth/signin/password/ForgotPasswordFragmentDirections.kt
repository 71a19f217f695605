/*
 * Gives the forgot-password screen its navigation actions, each forwarding to the action of the
 * same name in AxsAuthDirections. The private constructor means only the companion functions are
 * used.
 */
package com.belrelia.sdk.ui.content.auth.signin.password

import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.ui.AxsAuthDirections

class ForgotPasswordFragmentDirections private constructor() {
  companion object {
    /**
     * The phone number defaults to null and is passed through unchanged.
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
