/*
 * Builds the navigation directions from the transfer preview screen to the OTP screen. The
 * companion factory wraps its two arguments in a private data class, and the navigation component
 * reads that object's action id and argument bundle.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.R
import java.io.Serializable

class PreviewTransferFragmentDirections private constructor() {
  private data class ActionAxsPreviewTransferToOtp(
    val allowPhoneEditing: Boolean = false,
    val type: AXSOtpType = AXSOtpType.ProtectedAction
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_axs_preview_transfer_to_otp

    /**
     * A new Bundle is built each time this property is read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("allowPhoneEditing", this.allowPhoneEditing)
      // Parcelable is checked before Serializable, and if AXSOtpType is neither, the bundle gets
      // no "type" entry.
      if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      }
      return result
    }
  }

  companion object {
    public fun actionAxsPreviewTransferToOtp(allowPhoneEditing: Boolean = false, type: AXSOtpType =
        AXSOtpType.ProtectedAction): NavDirections = ActionAxsPreviewTransferToOtp(allowPhoneEditing,
        type)
  }
}
