/*
 * Builds the navigation directions used when leaving the OTP entry screen. A private data class
 * holds the arguments for the move to the phone-number entry screen. It packs them into a Bundle
 * under fixed keys whenever the navigation library reads its arguments. The companion factory is
 * the only way to obtain one, since the outer class cannot be instantiated. The remaining
 * companion functions forward to AxsAuthDirections, so the shared auth actions can be reached from
 * this screen too.
 */
package com.belrelia.sdk.ui.content.auth.otp.entry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.AxsAuthDirections
import com.belrelia.sdk.ui.R
import java.io.Serializable

class OtpEntryFragmentDirections private constructor() {
    /**
     * Being a data class gives it value equality over all five fields; token and loginHash may be
     * null, type is required, and the last two default to false and null.
     */
    private data class ActionOtpEntryToEnterPhoneNumber(val token: AXSAccessToken?,
                                                        val loginHash: String?, val type: AXSOtpType,
                                                        val allowPhoneEditing: Boolean = false,
                                                        val phoneNumber: AXSAccountPhoneNumber? =
                                                                null) : NavDirections {
        override val actionId: Int get() = R.id.action_otp_entry_to_enter_phone_number

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a class implementing both is stored as
            // a Parcelable; a null token is still stored under its key, because the cast is to a
            // nullable type.
            if (Parcelable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
                result.putParcelable("token", this.token as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
                result.putSerializable("token", this.token as Serializable?)
            } else {
                // Throwing here makes reading the arguments fail, rather than silently dropping
                // the token.
                throw UnsupportedOperationException(AXSAccessToken::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("loginHash", this.loginHash)
            if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
                // The cast is non-null because type has no null value.
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(AXSOtpType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("allowPhoneEditing", this.allowPhoneEditing)
            if (Parcelable::class.java.isAssignableFrom(AXSAccountPhoneNumber::class.java)) {
                result.putParcelable("phoneNumber", this.phoneNumber as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AXSAccountPhoneNumber::class.java)) {
                result.putSerializable("phoneNumber", this.phoneNumber as Serializable?)
            }
            return result
        }
    }

    companion object {
        fun actionOtpEntryToEnterPhoneNumber(token: AXSAccessToken?, loginHash: String?,
                                             type: AXSOtpType, allowPhoneEditing: Boolean = false,
                                             phoneNumber: AXSAccountPhoneNumber? = null):
                NavDirections = ActionOtpEntryToEnterPhoneNumber(token, loginHash, type,
                allowPhoneEditing, phoneNumber)

        /**
         * The default null phoneNumber matches the default of the forwarded action.
         */
        fun actionAuthToOtp(phoneNumber: AXSAccountPhoneNumber? = null): NavDirections =
                AxsAuthDirections.actionAuthToOtp(phoneNumber)

        fun actionAuthToGdpr(): NavDirections = AxsAuthDirections.actionAuthToGdpr()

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
