/*
 * Holds the one required order id for the outbox screen, writing it under the "orderId" key and
 * reading it back from a Bundle.
 */
package com.belrelia.sdk.ui.content.tickets.details.outbox

import android.os.Bundle
import androidx.navigation.NavArgs

data class OutboxFragmentArgs(val orderId: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", orderId)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OutboxFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = OutboxFragmentArgs::class.java.classLoader
            val __orderId : String
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message, so `orderId` is never null.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                    ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OutboxFragmentArgs(__orderId)
        }
    }
}
