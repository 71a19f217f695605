/*
 * Builds navigation requests that leave the account info screen, each pairing a navigation action
 * id with an argument Bundle. Actions with no arguments use ActionOnlyNavDirections, while the OTP
 * and unverified-account actions use private data classes that pack their fields into a Bundle
 * only when arguments is read. The global back action is passed through to AxsMyAccountDirections.
 * Callers get every request from the companion functions.
 */
package com.belrelia.sdk.ui.content.account.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.AxsMyAccountDirections
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.account.AXSAccountNotification
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion functions are the only entry points.
 */
public class AccountInfoFragmentDirections private constructor() {
  private data class ActionAxsAccountInfoToOtp(
    public val allowPhoneEditing: Boolean = false,
    public val `type`: AXSOtpType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_axs_account_info_to_otp

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("allowPhoneEditing", this.allowPhoneEditing)
        // The check runs on the declared class, not the value, so if AXSOtpType implements neither
        // interface, every read of arguments throws, while building the object still succeeds.
        if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
          result.putParcelable("type", this.`type` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
          result.putSerializable("type", this.`type` as Serializable)
        } else {
          throw UnsupportedOperationException(AXSOtpType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * As a data class, two requests with the same token and flags compare equal.
   */
  private data class ActionAxsAccountInfoToUnverifiedAccount(
    public val token: AXSAccessToken,
    public val isForDeviceVerification: Boolean,
    public val signOutOnClose: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_axs_account_info_to_unverified_account

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
          result.putParcelable("token", this.token as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
          result.putSerializable("token", this.token as Serializable)
        } else {
          throw UnsupportedOperationException(AXSAccessToken::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flags go under fixed string keys, so whatever reads them must use these same names.
        result.putBoolean("isForDeviceVerification", this.isForDeviceVerification)
        result.putBoolean("signOutOnClose", this.signOutOnClose)
        return result
      }
  }

  public companion object {
    public fun actionAxsAccountInfoToChangePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_axs_account_info_to_change_password)

    public fun actionAxsAccountInfoToCreatePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_axs_account_info_to_create_password)

    /**
     * Because type follows a defaulted parameter, a caller that omits allowPhoneEditing has to
     * pass type by name.
     */
    public fun actionAxsAccountInfoToOtp(allowPhoneEditing: Boolean = false, `type`: AXSOtpType):
        NavDirections = ActionAxsAccountInfoToOtp(allowPhoneEditing, `type`)

    public fun actionAxsAccountInfoToUnverifiedAccount(
      token: AXSAccessToken,
      isForDeviceVerification: Boolean,
      signOutOnClose: Boolean = false,
    ): NavDirections = ActionAxsAccountInfoToUnverifiedAccount(token, isForDeviceVerification,
        signOutOnClose)

    /**
     * With no argument given, the notification defaults to AXSAccountNotification.None.
     */
    public fun actionAxsGlobalBackToMyAccount(notification: AXSAccountNotification =
        AXSAccountNotification.None): NavDirections =
        AxsMyAccountDirections.actionAxsGlobalBackToMyAccount(notification)
  }
}
