/*
 * Carries the navigation arguments for the OTP entry fragment, which hold only an optional phone
 * number under the key "phoneNumber". toBundle writes it and fromBundle reads it back. Both choose
 * the storage method at runtime from whether the phone number type is Parcelable or Serializable.
 */
package com.belrelia.sdk.ui.content.auth.otp.entry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import java.io.Serializable

data class OtpEntryFragmentArgs(val phoneNumber: AXSAccountPhoneNumber? = null) :
    NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both is stored as Parcelable; if it is
        // neither, the key is left out and the bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(AXSAccountPhoneNumber::class.java)) {
            result.putParcelable("phoneNumber", this.phoneNumber as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AXSAccountPhoneNumber::class.java)) {
            result.putSerializable("phoneNumber", this.phoneNumber as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpEntryFragmentArgs {
            // Sets the class loader so the custom phone number type can be rebuilt from the
            // bundle.
            bundle.classLoader = OtpEntryFragmentArgs::class.java.classLoader
            var phoneNumber: AXSAccountPhoneNumber? = null
            // A missing key leaves null, which matches the constructor default.
            if (bundle.containsKey("phoneNumber")) {
                if (Parcelable::class.java.isAssignableFrom(AXSAccountPhoneNumber::class.java)
                    || Serializable::class.java.isAssignableFrom(AXSAccountPhoneNumber::class.java)
                ) {
                    // The cast allows null, so a key stored with a null value gives a null phone
                    // number.
                    phoneNumber = bundle["phoneNumber"] as AXSAccountPhoneNumber?
                } else {
                    throw UnsupportedOperationException(
                        AXSAccountPhoneNumber::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            return OtpEntryFragmentArgs(phoneNumber)
        }
    }
}
