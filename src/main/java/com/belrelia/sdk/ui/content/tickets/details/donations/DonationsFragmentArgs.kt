/*
 * Carries the donations fragment's single required orderId argument to and from a Bundle under the
 * key "orderId".
 */
package com.belrelia.sdk.ui.content.tickets.details.donations

import android.os.Bundle
import androidx.navigation.NavArgs

data class DonationsFragmentArgs(val orderId: String) : NavArgs {
    /**
     * Writes the same key that fromBundle requires, so toBundle output always round-trips.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DonationsFragmentArgs {
            bundle.classLoader = DonationsFragmentArgs::class.java.classLoader
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return DonationsFragmentArgs(__orderId)
        }
    }
}
