/*
 * Holds the review screen's two required string arguments. toBundle stores them under the keys
 * "orderId" and "listingId", and fromBundle reads them back, rejecting a key that is missing or
 * null.
 */
package com.belrelia.sdk.ui.content.tickets.details.listed.review

import android.os.Bundle

import androidx.navigation.NavArgs

data class ReviewListingFragmentArgs(
    val orderId: String,
    val listingId: String
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("listingId", this.listingId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewListingFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = ReviewListingFragmentArgs::class.java.classLoader
            // A key that is missing and a key that maps to null raise different
            // IllegalArgumentException messages. Because orderId is checked first, a bundle
            // missing both keys reports only orderId.
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __listingId : String?
            if (bundle.containsKey("listingId")) {
                __listingId = bundle.getString("listingId")
                if (__listingId == null) {
                    throw IllegalArgumentException("Argument \"listingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listingId\" is missing and does not have an android:defaultValue")
            }
            return ReviewListingFragmentArgs(
                orderId = __orderId,
                listingId = __listingId
            )
        }
    }
}
