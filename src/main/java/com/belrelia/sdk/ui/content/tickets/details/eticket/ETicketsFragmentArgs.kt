/*
 * Carries an order id string into the e-tickets screen under "orderId", and fromBundle reads it
 * back with checks.
 */
package com.belrelia.sdk.ui.content.tickets.details.eticket

import android.os.Bundle
import androidx.navigation.NavArgs

data class ETicketsFragmentArgs(
    val orderId: String
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("orderId", orderId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ETicketsFragmentArgs {
            // Sets this class's loader before the bundle is read.
            bundle.classLoader = ETicketsFragmentArgs::class.java.classLoader
            // A missing key or a null string throws IllegalArgumentException.
            require(bundle.containsKey("orderId")) { "Required argument \"orderId\" is missing and does not have an android:defaultValue" }
            val orderId = requireNotNull(bundle.getString("orderId")) { "Argument \"orderId\" is marked as non-null but was passed a null value." }
            return ETicketsFragmentArgs(orderId)
        }
    }
}
