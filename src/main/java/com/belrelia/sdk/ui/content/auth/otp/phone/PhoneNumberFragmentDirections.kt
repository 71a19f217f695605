/*
 * Builds the navigation directions that lead from the phone number screen to the verification code
 * screen. The companion factory wraps the token, OTP type, OTP mode and phone options in a private
 * data class that implements NavDirections. The navigation component then reads its action id and
 * its argument Bundle. The Bundle is rebuilt on every read: each argument's class is checked at
 * runtime for Parcelable or Serializable and the value is stored under a fixed key. A class that
 * is neither makes reading the arguments throw.
 */
package com.belrelia.sdk.ui.content.auth.otp.phone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSOtpMode
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.auth.otp.verification.PhoneNumberOptions
import java.io.Serializable

/**
 * The private constructor leaves the class as a holder for the companion factory; it is never
 * instantiated.
 */
class PhoneNumberFragmentDirections private constructor() {
  private data class ActionAxsPhoneNumberToVerificationCode(
    val token: AXSAccessToken?,
    val type: AXSOtpType,
    val mode: AXSOtpMode,
    val phoneOptions: PhoneNumberOptions
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_axs_phone_number_to_verification_code

    /**
     * Each access creates a new Bundle, and the receiving screen must read the keys "token",
     * "type", "mode" and "phoneOptions".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
          // The token is the only nullable argument, so a null token is stored as a null entry
          // under "token".
          result.putParcelable("token", this.token as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
          result.putSerializable("token", this.token as Serializable?)
        } else {
          // The failure happens when the arguments are read, not when the factory creates the
          // directions.
          throw UnsupportedOperationException(AXSAccessToken::class.java.getName()
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(AXSOtpType::class.java.getName()
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AXSOtpMode::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AXSOtpMode::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        } else {
          throw UnsupportedOperationException(AXSOtpMode::class.java.getName()
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PhoneNumberOptions::class.java)) {
          result.putParcelable("phoneOptions", this.phoneOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhoneNumberOptions::class.java)) {
          result.putSerializable("phoneOptions", this.phoneOptions as Serializable)
        } else {
          throw UnsupportedOperationException(PhoneNumberOptions::class.java.getName()
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Because the result is a data class, two directions built from equal arguments compare equal.
     */
    public fun actionAxsPhoneNumberToVerificationCode(
      token: AXSAccessToken?,
      type: AXSOtpType,
      mode: AXSOtpMode,
      phoneOptions: PhoneNumberOptions
    ): NavDirections = ActionAxsPhoneNumberToVerificationCode(token, type, mode, phoneOptions)
  }
}
