/*
 * Carries the five values the review-share screen needs, and packs them into a Bundle and reads
 * them back. Each value is stored under a key equal to its property name. toBundle and fromBundle
 * use the same keys, so a bundle written by one reads back through the other. All five values are
 * required and non-null, and none has a default, so renaming a key on only one side makes
 * fromBundle throw.
 */
package com.belrelia.sdk.ui.content.tickets.share.review

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The data-class equality compares ticketIds by array reference, not by its contents, so two args
 * holding equal ids in different arrays are not equal.
 */
data class ReviewShareFragmentArgs(
    val orderId: String,
    val ticketIds: Array<String>,
    val firstName: String,
    val lastName: String,
    val email: String
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("orderId", this@ReviewShareFragmentArgs.orderId)
        // The ids go in as a String array, which matches the getStringArray read in fromBundle.
        putStringArray("ticketIds", this@ReviewShareFragmentArgs.ticketIds)
        putString("firstName", this@ReviewShareFragmentArgs.firstName)
        putString("lastName", this@ReviewShareFragmentArgs.lastName)
        putString("email", this@ReviewShareFragmentArgs.email)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewShareFragmentArgs {
            // This sets the loader the bundle uses to unparcel its contents, and it runs before
            // any value is read.
            bundle.classLoader = ReviewShareFragmentArgs::class.java.classLoader
            val __orderId : String
            // Each argument gets a two-step check: a missing key and a key mapped to null both
            // throw IllegalArgumentException, each with its own message. For example, a bundle
            // with "orderId" mapped to null fails with the non-null message.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __ticketIds : Array<String>
            if (bundle.containsKey("ticketIds")) {
                __ticketIds = bundle.getStringArray("ticketIds") ?: throw IllegalArgumentException("Argument \"ticketIds\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"ticketIds\" is missing and does not have an android:defaultValue")
            }
            val __firstName : String
            if (bundle.containsKey("firstName")) {
                __firstName = bundle.getString("firstName") ?: throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            val __lastName : String
            if (bundle.containsKey("lastName")) {
                __lastName = bundle.getString("lastName") ?: throw IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
            }
            val __email : String
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            // Any of the five checks above can throw, so a constructed instance always has all
            // five values present.
            return ReviewShareFragmentArgs(__orderId, __ticketIds, __firstName, __lastName, __email)
        }
    }
}
