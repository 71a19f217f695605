/*
 * Builds the navigation actions available from the unverified email entry screen. A private data
 * class holds the arguments for the move to the unverified-account screen and packs them into a
 * Bundle only when arguments is read. The companion exposes a factory for that action plus plain
 * forwarders to shared AxsAuthDirections actions. The private constructor leaves the companion as
 * the only entry point.
 */
package com.belrelia.sdk.ui.content.auth.unverified.entry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.ui.AxsAuthDirections
import com.belrelia.sdk.ui.R
import java.io.Serializable

internal class UnverifiedEmailEntryFragmentDirections private constructor() {
    /**
     * loginHash defaults to the four-letter text "null", not a null reference; being a data class,
     * two instances with equal arguments compare equal.
     */
    private data class ActionAuthUnverifiedEntryToUnverifiedAccount(public val token: AXSAccessToken?, public val loginHash: String? = "null", public val isForDeviceVerification: Boolean, public val signOutOnClose: Boolean = false) : NavDirections {
        public override val actionId: Int = R.id.action_auth_unverified_entry_to_unverified_account

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch is picked from the declared class, not the value, so a null token is
                // still stored under "token", as a null entry.
                if (Parcelable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
                    this.token.also{
                        result.putParcelable("token", it as Parcelable?)
                    }
                } else if (Serializable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
                    this.token.also{
                        result.putSerializable("token", it as Serializable?)
                    }
                } else {
                    // Thrown only when arguments is read, not when the action is created, if the
                    // token class is neither Parcelable nor Serializable.
                    throw UnsupportedOperationException(AXSAccessToken::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // putString accepts a null loginHash, so a caller passing null explicitly stores
                // null rather than the "null" default.
                result.putString("loginHash", this.loginHash)
                result.putBoolean("isForDeviceVerification", this.isForDeviceVerification)
                result.putBoolean("signOutOnClose", this.signOutOnClose)
                return result
            }
    }

    public companion object {
        /**
         * phoneNumber defaults to null and is handed unchanged to the shared OTP action.
         */
        public fun actionAuthToOtp(phoneNumber: AXSAccountPhoneNumber? = null): NavDirections =
            AxsAuthDirections.actionAuthToOtp(phoneNumber  = phoneNumber)

        public fun actionAuthToGdpr(): NavDirections = AxsAuthDirections.actionAuthToGdpr()

        public fun actionAuthToUnverifiedAccount(): NavDirections =
            AxsAuthDirections.actionAuthToUnverifiedAccount()

        public fun actionAuthToNewPassword(): NavDirections =
            AxsAuthDirections.actionAuthToNewPassword()

        public fun actionAuthToVerifyAccount(): NavDirections =
            AxsAuthDirections.actionAuthToVerifyAccount()

        public fun actionAuthToPartnerSignIn(): NavDirections =
            AxsAuthDirections.actionAuthToPartnerSignIn()

        public fun actionAuthToPlusIdDetails(): NavDirections =
            AxsAuthDirections.actionAuthToPlusIdDetails()

        /**
         * The only way to build the private action class; the defaults mirror it, so omitting
         * loginHash gives "null" and signOutOnClose false.
         */
        public fun actionAuthUnverifiedEntryToUnverifiedAccount(
            token: AXSAccessToken?,
            loginHash: String? = "null",
            isForDeviceVerification: Boolean,
            signOutOnClose: Boolean = false,
        ): NavDirections = ActionAuthUnverifiedEntryToUnverifiedAccount(token, loginHash, isForDeviceVerification, signOutOnClose)
    }
}
