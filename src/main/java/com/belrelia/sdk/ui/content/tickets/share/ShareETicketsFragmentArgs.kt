/*
 * Holds the one navigation argument of the e-ticket sharing screen, an order id, and converts it
 * to and from an Android Bundle under the key "orderId". fromBundle rejects a Bundle where the key
 * is absent or holds null, so every instance built from a Bundle has a non-null id.
 */
package com.belrelia.sdk.ui.content.tickets.share

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShareETicketsFragmentArgs(
    val orderId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareETicketsFragmentArgs {
            bundle.classLoader = ShareETicketsFragmentArgs::class.java.classLoader
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return ShareETicketsFragmentArgs(__orderId)
        }
    }
}
