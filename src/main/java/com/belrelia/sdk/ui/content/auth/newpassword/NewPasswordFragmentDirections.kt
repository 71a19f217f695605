/*
 * Gives the new-password screen its navigation actions. Each companion function forwards to the
 * action of the same name on AxsAuthDirections and returns that NavDirections unchanged, so this
 * class adds no destinations or arguments of its own.
 */
package com.belrelia.sdk.ui.content.auth.newpassword

import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.ui.AxsAuthDirections

/**
 * The private constructor means only the companion functions are used.
 */
class NewPasswordFragmentDirections private constructor() {
  companion object {
    /**
     * phoneNumber defaults to null and is passed through as given.
     */
    fun actionAuthToOtp(phoneNumber: AXSAccountPhoneNumber? = null): NavDirections =
        AxsAuthDirections.actionAuthToOtp(phoneNumber)

    fun actionAuthToGdpr(): NavDirections = AxsAuthDirections.actionAuthToGdpr()

    fun actionAuthToUnverifiedAccount(): NavDirections = AxsAuthDirections.actionAuthToUnverifiedAccount()

    fun actionAuthToNewPassword(): NavDirections = AxsAuthDirections.actionAuthToNewPassword()

    fun actionAuthToVerifyAccount(): NavDirections = AxsAuthDirections.actionAuthToVerifyAccount()

    fun actionAuthToPartnerSignIn(): NavDirections = AxsAuthDirections.actionAuthToPartnerSignIn()

    fun actionAuthToPlusIdDetails(): NavDirections = AxsAuthDirections.actionAuthToPlusIdDetails()
  }
}
