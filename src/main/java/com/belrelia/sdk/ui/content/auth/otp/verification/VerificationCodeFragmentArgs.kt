/*
 * Carries the four arguments of the verification-code screen through an Android Bundle under the
 * keys "token", "type", "mode" and "phoneOptions". toBundle writes each value as Parcelable or
 * Serializable, depending on which interface its class implements, and fromBundle reads the same
 * keys back, so key names must match in both methods. fromBundle requires every key to be present.
 * Only the token may hold null; a null type, mode or phoneOptions raises IllegalArgumentException.
 * A class that implements neither interface makes both methods throw
 * UnsupportedOperationException.
 */
package com.belrelia.sdk.ui.content.auth.otp.verification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSOtpMode
import com.belrelia.sdk.models.AXSOtpType
import java.io.Serializable

data class VerificationCodeFragmentArgs(
    val token: AXSAccessToken?,
    val type: AXSOtpType,
    val mode: AXSOtpMode,
    val phoneOptions: PhoneNumberOptions
) : NavArgs {
    /**
     * Each branch is chosen by checking the declared class, not the runtime value. Parcelable is
     * tested before Serializable, so a class that implements both is stored with putParcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
            // A null token is still written under its key with a null value. Because of that,
            // fromBundle finds the key present and does not reject it as missing.
            result.putParcelable("token", this.token as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
            result.putSerializable("token", this.token as Serializable?)
        } else {
            // Throwing here aborts the whole conversion, so no partial Bundle is ever returned.
            throw UnsupportedOperationException(AXSAccessToken::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(AXSOtpType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AXSOtpMode::class.java)) {
            result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AXSOtpMode::class.java)) {
            result.putSerializable("mode", this.mode as Serializable)
        } else {
            throw UnsupportedOperationException(AXSOtpMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PhoneNumberOptions::class.java)) {
            result.putParcelable("phoneOptions", this.phoneOptions as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhoneNumberOptions::class.java)) {
            result.putSerializable("phoneOptions", this.phoneOptions as Serializable)
        } else {
            throw UnsupportedOperationException(PhoneNumberOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): VerificationCodeFragmentArgs {
            // The Bundle gets this class's loader so that Parcelable values of SDK model classes
            // can be unmarshalled when they are read.
            bundle.setClassLoader(VerificationCodeFragmentArgs::class.java.classLoader)
            val __token : AXSAccessToken?
            if (bundle.containsKey("token")) {
                if (Parcelable::class.java.isAssignableFrom(AXSAccessToken::class.java) || Serializable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
                    // The generic get works whether the value was stored as Parcelable or
                    // Serializable. It is deprecated, which is why DEPRECATION is suppressed. The
                    // cast is to a nullable type, so a stored null passes through as a null token.
                    __token = bundle.get("token") as AXSAccessToken?
                } else {
                    throw UnsupportedOperationException(AXSAccessToken::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The token may be null, but its key must exist. A Bundle built by toBundle always
                // contains it.
                throw IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue")
            }
            val __type : AXSOtpType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java) || Serializable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
                    __type = bundle.get("type") as AXSOtpType?
                } else {
                    throw UnsupportedOperationException(AXSOtpType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Type is non-null in the data class. A Bundle holding "type" mapped to null is
                // rejected here rather than failing later at construction.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __mode : AXSOtpMode?
            if (bundle.containsKey("mode")) {
                if (Parcelable::class.java.isAssignableFrom(AXSOtpMode::class.java) || Serializable::class.java.isAssignableFrom(AXSOtpMode::class.java)) {
                    __mode = bundle.get("mode") as AXSOtpMode?
                } else {
                    throw UnsupportedOperationException(AXSOtpMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val __phoneOptions : PhoneNumberOptions?
            if (bundle.containsKey("phoneOptions")) {
                if (Parcelable::class.java.isAssignableFrom(PhoneNumberOptions::class.java) || Serializable::class.java.isAssignableFrom(PhoneNumberOptions::class.java)) {
                    __phoneOptions = bundle.get("phoneOptions") as PhoneNumberOptions?
                } else {
                    throw UnsupportedOperationException(PhoneNumberOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__phoneOptions == null) {
                    throw IllegalArgumentException("Argument \"phoneOptions\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneOptions\" is missing and does not have an android:defaultValue")
            }
            // All four keys have now been checked, and every value except the token is known to be
            // non-null.
            return VerificationCodeFragmentArgs(__token, __type, __mode, __phoneOptions)
        }
    }
}
