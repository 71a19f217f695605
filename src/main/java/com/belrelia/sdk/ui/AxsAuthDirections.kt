/*
 * Builds navigation directions for the authentication flow, with one factory per destination
 * action. Only the OTP action carries an argument, the optional phone number packed into a Bundle.
 * The rest are ActionOnlyNavDirections that hold an action id and no arguments.
 */
package com.belrelia.sdk.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.belrelia.sdk.models.AXSAccountPhoneNumber

import java.io.Serializable

/**
 * The private constructor blocks instances, so callers use the companion factories.
 */
class AxsAuthDirections private constructor() {
  private data class ActionAuthToOtp(
    val phoneNumber: AXSAccountPhoneNumber? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_auth_to_otp

    override val arguments: Bundle get() {
      val result = Bundle()
      // The branch depends on whether AXSAccountPhoneNumber implements Parcelable or Serializable.
      // If it implements neither, the Bundle comes back empty with no phoneNumber key. A null
      // phoneNumber is still stored under the key in either branch.
      if (Parcelable::class.java.isAssignableFrom(AXSAccountPhoneNumber::class.java)) {
        result.putParcelable("phoneNumber", this.phoneNumber as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AXSAccountPhoneNumber::class.java)) {
        result.putSerializable("phoneNumber", this.phoneNumber as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionAuthToOtp(phoneNumber: AXSAccountPhoneNumber? = null): NavDirections =
        ActionAuthToOtp(phoneNumber)

    fun actionAuthToGdpr(): NavDirections = ActionOnlyNavDirections(R.id.action_auth_to_gdpr)

    fun actionAuthToUnverifiedAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_auth_to_unverified_account)

    fun actionAuthToNewPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_auth_to_new_password)

    fun actionAuthToVerifyAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_auth_to_verify_account)

    fun actionAuthToPartnerSignIn(): NavDirections =
        ActionOnlyNavDirections(R.id.action_auth_to_partner_sign_in)

    fun actionAuthToPlusIdDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_auth_to_plus_id_details)
  }
}
