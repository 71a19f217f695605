/*
 * Turns the account screen's single navigation argument, a notification, into a Bundle and back. A
 * missing key falls back to None, so callers can navigate without supplying one.
 */
package com.belrelia.sdk.ui.content.account

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class MyAccountFragmentArgs(
    val notification: AXSAccountNotification = AXSAccountNotification.None
) : NavArgs {
    /**
     * The notification is stored under the "notification" key as Parcelable or Serializable,
     * depending on its type; if the type is neither, the key is left out and fromBundle later
     * reads the default None.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AXSAccountNotification::class.java)) {
            result.putParcelable("notification", this.notification as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AXSAccountNotification::class.java)) {
            result.putSerializable("notification", this.notification as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyAccountFragmentArgs {
            // The class loader is set so the stored object can be rebuilt with this module's
            // classes before get runs.
            bundle.classLoader = MyAccountFragmentArgs::class.java.classLoader
            val __notification : AXSAccountNotification?
            if (bundle.containsKey("notification")) {
                if (Parcelable::class.java.isAssignableFrom(AXSAccountNotification::class.java) ||
                        Serializable::class.java.isAssignableFrom(AXSAccountNotification::class.java)) {
                    // A key that is present but holds null is rejected instead of being replaced
                    // by the default.
                    __notification = bundle.get("notification") as AXSAccountNotification?
                    if (__notification == null) {
                        throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    // This branch runs only when the key exists but the type is neither Parcelable
                    // nor Serializable, so there is no way to read the value back.
                    throw UnsupportedOperationException(AXSAccountNotification::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This is the same default as the constructor's, so an empty Bundle and a
                // default-built args object are equal.
                __notification = AXSAccountNotification.None
            }
            return MyAccountFragmentArgs(__notification)
        }
    }
}
