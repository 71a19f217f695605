/*
 * Builds the navigation directions used by the transfer-review screen. It has one action to the
 * OTP screen that puts a phone-editing flag and an OTP type into a Bundle, and one global action
 * back to the account screen that is handed off to AxsMyAccountDirections. The constructor and the
 * action class are private, so callers get NavDirections only from the companion factories.
 */
package com.belrelia.sdk.ui.content.account.bank.transfer.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.AxsMyAccountDirections
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.account.AXSAccountNotification
import java.io.Serializable

class ReviewTransferBalanceFragmentDirections private constructor() {
  private data class ActionAxsReviewTransferBalanceToOtp(
    val allowPhoneEditing: Boolean = false,
    val type: AXSOtpType = AXSOtpType.ProtectedAction
  ) : NavDirections {
    override val actionId: Int = R.id.action_axs_review_transfer_balance_to_otp

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("allowPhoneEditing", this.allowPhoneEditing)
        // The OTP type is stored under "type" as a Parcelable if its class implements Parcelable,
        // otherwise as a Serializable; if it implements neither, the key is left out of the
        // Bundle.
        if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        return result
      }
  }

  public companion object {
    public fun actionAxsReviewTransferBalanceToOtp(allowPhoneEditing: Boolean = false,
        type: AXSOtpType = AXSOtpType.ProtectedAction): NavDirections =
        ActionAxsReviewTransferBalanceToOtp(allowPhoneEditing, type)

    public
        fun actionAxsGlobalBackToMyAccount(notification: AXSAccountNotification = AXSAccountNotification.None):
        NavDirections = AxsMyAccountDirections.actionAxsGlobalBackToMyAccount(notification)
  }
}
