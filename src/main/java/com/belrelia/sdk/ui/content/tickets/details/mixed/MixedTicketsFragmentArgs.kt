/*
 * Holds the single required orderId navigation argument for the mixed tickets screen and converts
 * it to and from a Bundle under the key "orderId". The round trip toBundle then fromBundle gives
 * back an equal instance.
 */
package com.belrelia.sdk.ui.content.tickets.details.mixed

import android.os.Bundle
import androidx.navigation.NavArgs

data class MixedTicketsFragmentArgs(
    val orderId: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MixedTicketsFragmentArgs {
            bundle.setClassLoader(MixedTicketsFragmentArgs::class.java.getClassLoader())
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                // An absent key and a key holding null both throw, so any returned instance
                // carries a non-null orderId.
                requireNotNull(__orderId) { "Argument \"orderId\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return MixedTicketsFragmentArgs(__orderId)
        }
    }
}
