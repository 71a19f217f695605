/*
 * Holds the two required string navigation arguments for the review screen and converts them to
 * and from a Bundle under the keys "orderId" and "recipientEmail". toBundle writes both keys, and
 * fromBundle reads them back, so a Bundle made by toBundle turns back into equal args.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred.review

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class ReviewTransferFragmentArgs(
    val orderId: String,
    val recipientEmail: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("recipientEmail", this.recipientEmail)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewTransferFragmentArgs {
            bundle.setClassLoader(ReviewTransferFragmentArgs::class.java.classLoader)
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __recipientEmail : String?
            if (bundle.containsKey("recipientEmail")) {
                __recipientEmail = bundle.getString("recipientEmail")
                if (__recipientEmail == null) {
                    throw IllegalArgumentException("Argument \"recipientEmail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recipientEmail\" is missing and does not have an android:defaultValue")
            }
            return ReviewTransferFragmentArgs(__orderId, __recipientEmail)
        }
    }
}
