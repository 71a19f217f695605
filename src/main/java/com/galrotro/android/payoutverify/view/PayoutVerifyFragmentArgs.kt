/*
 * Moves the payout method between a navigation Bundle and the fragment under the "payoutMethod"
 * key, which toBundle and fromBundle share.
 */
package com.galrotro.android.payoutverify.view

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galrotro.api.model.sales.PayoutMethod

/** The payout verify destination's arguments, as the navigation graph hands them to the fragment. */
data class PayoutVerifyFragmentArgs(val payoutMethod: PayoutMethod) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("payoutMethod", payoutMethod) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PayoutVerifyFragmentArgs {
            // Lets the Bundle find the PayoutMethod class when it unparcels the value.
            bundle.classLoader = PayoutVerifyFragmentArgs::class.java.classLoader
            // A missing or null value throws IllegalArgumentException instead of returning args
            // without a method.
            val payoutMethod = bundle.getParcelable<PayoutMethod>("payoutMethod")
                ?: throw IllegalArgumentException("Required argument \"payoutMethod\" is missing")
            return PayoutVerifyFragmentArgs(payoutMethod)
        }
    }
}
