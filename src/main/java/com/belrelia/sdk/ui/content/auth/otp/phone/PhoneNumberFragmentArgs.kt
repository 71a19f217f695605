/*
 * Carries the navigation arguments of the phone number screen and converts them to and from a
 * Bundle. toBundle writes each field under a key equal to its name. For model types it picks
 * putParcelable or putSerializable by checking at runtime which interface the class implements.
 * fromBundle reads the same keys back. The token, loginHash and type keys must be present, while
 * allowPhoneEditing falls back to false and phoneNumber to null when their keys are absent.
 */
package com.belrelia.sdk.ui.content.auth.otp.phone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.models.AXSOtpType
import java.io.Serializable

/**
 * token and loginHash are nullable but still required as keys: fromBundle throws when a key is
 * missing, yet it accepts a stored null.
 */
data class PhoneNumberFragmentArgs(
    val token: AXSAccessToken?,
    val loginHash: String?,
    val type: AXSOtpType,
    val allowPhoneEditing: Boolean = false,
    val phoneNumber: AXSAccountPhoneNumber? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends only on the class, so every call takes the same one; a class that
        // implements neither interface makes toBundle throw even when token is null.
        if (Parcelable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
            result.putParcelable("token", token as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
            result.putSerializable("token", token as Serializable?)
        } else {
            throw UnsupportedOperationException(AXSAccessToken::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("loginHash", this.loginHash)
        if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
            // The cast has no ?, because type is non-null.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneNumberFragmentArgs {
            // The class loader is set before reading so that stored Parcelable values can be
            // rebuilt with this module's classes.
            bundle.classLoader = PhoneNumberFragmentArgs::class.java.classLoader
            val token : AXSAccessToken?
            if (bundle.containsKey("token")) {
                if (Parcelable::class.java.isAssignableFrom(AXSAccessToken::class.java) ||
                    Serializable::class.java.isAssignableFrom(AXSAccessToken::class.java)) {
                    // The indexed get returns the raw stored object, cast to the model type; a
                    // null stored under the key yields a null token.
                    token = bundle["token"] as AXSAccessToken?
                } else {
                    throw UnsupportedOperationException(AXSAccessToken::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"token\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val loginHash : String?
            if (bundle.containsKey("loginHash")) {
                // A key that is present but holds null gives a null loginHash, which the
                // constructor accepts.
                loginHash = bundle.getString("loginHash")
            } else {
                throw IllegalArgumentException("Required argument \"loginHash\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val type : AXSOtpType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java) ||
                    Serializable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
                    type = bundle["type"] as AXSOtpType?
                    if (type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AXSOtpType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does " +
                        "not have an android:defaultValue")
            }
            // A missing key falls back to false, which matches the constructor default.
            val allowPhoneEditing : Boolean = if (bundle.containsKey("allowPhoneEditing")) {
                bundle.getBoolean("allowPhoneEditing")
            } else {
                false
            }
            val phoneNumber : AXSAccountPhoneNumber?
            if (bundle.containsKey("phoneNumber")) {
                if (Parcelable::class.java.isAssignableFrom(AXSAccountPhoneNumber::class.java) ||
                    Serializable::class.java.isAssignableFrom(AXSAccountPhoneNumber::class.java)) {
                    phoneNumber = bundle["phoneNumber"] as AXSAccountPhoneNumber?
                } else {
                    throw UnsupportedOperationException(AXSAccountPhoneNumber::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key means null, the same as the constructor default.
                phoneNumber = null
            }
            // For example, a bundle holding only token, loginHash and type yields
            // allowPhoneEditing = false and phoneNumber = null.
            return PhoneNumberFragmentArgs(token, loginHash, type, allowPhoneEditing, phoneNumber)
        }
    }
}
