/*
 * Carries the single required order id between destinations as a Bundle string under the key
 * "orderId". toBundle writes the id, and fromBundle reads it back, throwing
 * IllegalArgumentException when the key is missing or holds null.
 */
package com.belrelia.sdk.ui.content.tickets.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderDetailsFragmentArgs(val orderId: String) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("orderId", orderId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
            // Sets the class loader before any read, so the bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = OrderDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OrderDetailsFragmentArgs(
                bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
