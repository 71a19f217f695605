/*
 * Builds the navigation action from the gate to the OTP screen and writes its five values into a
 * Bundle under fixed keys. The data class is private, so callers go through the companion factory
 * and get back only a NavDirections. The bundle is built each time arguments is read, so any
 * unsupported-type exception surfaces then and not when the action is created.
 */
package com.belrelia.sdk.ui.content.auth.otp.gate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.R
import java.io.Serializable

class OtpGateFragmentDirections private constructor() {
    private data class ActionAxsOtpGateToOtp(
        val token: AXSAccessToken?,
        val loginHash: String?,
        val type: AXSOtpType,
        val allowPhoneEditing: Boolean = false,
        val phoneNumber: AXSAccountPhoneNumber? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_axs_otp_gate_to_otp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The token may be null; the nullable cast still stores it under "token" with a
                // null value.
                if (Parcelable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
                    result.putParcelable("token", this.token as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
                    result.putSerializable("token", this.token as Serializable?)
                } else {
                    // This throws only when arguments is read, for example during navigate, if
                    // AXSAccessToken implements neither interface.
                    throw UnsupportedOperationException(AXSAccessToken::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("loginHash", this.loginHash)
                if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(AXSOtpType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("allowPhoneEditing", this.allowPhoneEditing)
                // Unlike token and type, phoneNumber has no throwing branch: if it implements
                // neither interface, the "phoneNumber" key is left out.
                if (Parcelable::class.java.isAssignableFrom(AXSAccountPhoneNumber::class.java)) {
                    result.putParcelable("phoneNumber", this.phoneNumber as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AXSAccountPhoneNumber::class.java)) {
                    result.putSerializable("phoneNumber", this.phoneNumber as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * The defaults match the data class, and the gate's phone-change branch relies on
         * phoneNumber defaulting to null.
         */
        fun actionAxsOtpGateToOtp(
            token: AXSAccessToken?,
            loginHash: String?,
            type: AXSOtpType,
            allowPhoneEditing: Boolean = false,
            phoneNumber: AXSAccountPhoneNumber? = null
        ): NavDirections =
            ActionAxsOtpGateToOtp(token, loginHash, type, allowPhoneEditing, phoneNumber)
    }

}
