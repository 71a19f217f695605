/*
 * Holds the gate's navigation arguments and converts them to and from a Bundle. A missing key
 * falls back to the constructor defaults: false for allowPhoneEditing and ProtectedAction for
 * type.
 */
package com.belrelia.sdk.ui.content.auth.otp.gate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belrelia.sdk.models.AXSOtpType
import java.io.Serializable

data class OtpGateFragmentArgs(
    val allowPhoneEditing: Boolean = false,
    val type: AXSOtpType = AXSOtpType.ProtectedAction
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("allowPhoneEditing", this.allowPhoneEditing)
        // The type is stored as Parcelable or Serializable, depending on what AXSOtpType
        // implements. If it implements neither, the key is left out and fromBundle later falls
        // back to ProtectedAction.
        if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AXSOtpType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        }
        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpGateFragmentArgs {
            var allowPhoneEditing = false
            // The class loader is set so that a Parcelable AXSOtpType can be unmarshalled from the
            // bundle.
            bundle.setClassLoader(OtpGateFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("allowPhoneEditing")) {
                allowPhoneEditing = bundle.getBoolean("allowPhoneEditing")
            }
            val type: AXSOtpType
            if (bundle.containsKey("type")) {
                // A present "type" key holding null throws instead of taking the default, because
                // the property is non-null.
                if (Parcelable::class.java.isAssignableFrom(AXSOtpType::class.java) || Serializable::class.java.isAssignableFrom(
                        AXSOtpType::class.java)) {
                    type = bundle.get("type") as AXSOtpType?
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AXSOtpType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                type = AXSOtpType.ProtectedAction
            }
            return OtpGateFragmentArgs(allowPhoneEditing, type)
        }
    }
}
