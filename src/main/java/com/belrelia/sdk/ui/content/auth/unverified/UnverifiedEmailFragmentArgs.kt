/*
 * Carries the navigation arguments of the unverified-email screen and converts them to and from a
 * Bundle under the keys token, loginHash, isForDeviceVerification and signOutOnClose. toBundle
 * writes all four keys. fromBundle enforces the same required and optional arguments that the
 * constructor expresses, so a round trip through a Bundle gives back equal values.
 */
package com.belrelia.sdk.ui.content.auth.unverified

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belrelia.sdk.models.AXSAccessToken
import java.io.Serializable

/**
 * The loginHash default is the four-character string "null", not a null reference, and fromBundle
 * uses the same value when the key is absent.
 */
data class UnverifiedEmailFragmentArgs(
    val token: AXSAccessToken?,
    val loginHash: String? = "null",
    val isForDeviceVerification: Boolean,
    val signOutOnClose: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Decides at runtime how the token class can be stored, writing it through the Parcelable
        // or the Serializable path, and throws if its class supports neither; a null token is
        // still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
            result.putParcelable("token", this.token as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
            result.putSerializable("token", this.token as Serializable?)
        } else {
            throw UnsupportedOperationException(AXSAccessToken::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("loginHash", this.loginHash)
        result.putBoolean("isForDeviceVerification", this.isForDeviceVerification)
        result.putBoolean("signOutOnClose", this.signOutOnClose)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnverifiedEmailFragmentArgs {
            // Sets the class loader so the token's class can be resolved when the bundle is
            // unparcelled.
            bundle.classLoader = UnverifiedEmailFragmentArgs::class.java.classLoader
            // Only the presence of the key is required; its value may be null and then produces a
            // null token.
            if (!bundle.containsKey("token")) {
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(AXSAccessToken::class.java) && !Serializable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
                    throw UnsupportedOperationException(AXSAccessToken::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val token = bundle.get("token") as AXSAccessToken?
                    val loginHash: String? = if (bundle.containsKey("loginHash")) {
                        bundle.getString("loginHash")
                    } else {
                        "null"
                    }
                    // For example, a bundle holding only token and isForDeviceVerification=true
                    // passes both checks and yields loginHash "null" and signOutOnClose false.
                    if (!bundle.containsKey("isForDeviceVerification")) {
                        throw IllegalArgumentException("Required argument \"isForDeviceVerification\" is missing and does not have an android:defaultValue")
                    } else {
                        val isForDeviceVerification = bundle.getBoolean("isForDeviceVerification")
                        val signOutOnClose: Boolean = if (bundle.containsKey("signOutOnClose")) {
                            bundle.getBoolean("signOutOnClose")
                        } else {
                            false
                        }
                        return UnverifiedEmailFragmentArgs(token, loginHash, isForDeviceVerification, signOutOnClose)
                    }
                }
            }
        }
    }
}
