/*
 * Carries the preview screen's navigation arguments and converts them to and from a Bundle under
 * the keys "orderId", "ticketIds" and "recipient". The recipient is written as a Parcelable or a
 * Serializable, depending on which interface its class implements, checked at runtime. fromBundle
 * requires all three keys to be present and non-null, and throws IllegalArgumentException
 * otherwise.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belrelia.sdk.models.AXSTransferRecipient
import java.io.Serializable

/**
 * ticketIds is an array, so the data class's equals and hashCode compare it by reference, not by
 * content.
 */
data class PreviewTransferFragmentArgs(
    val orderId: String,
    val ticketIds: Array<String>,
    val recipient: AXSTransferRecipient
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putStringArray("ticketIds", this.ticketIds)
        // Parcelable is checked first, so a recipient class implementing both interfaces is stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AXSTransferRecipient::class.java)) {
            result.putParcelable("recipient", this.recipient as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AXSTransferRecipient::class.java)) {
            result.putSerializable("recipient", this.recipient as Serializable)
        } else {
            throw UnsupportedOperationException(AXSTransferRecipient::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewTransferFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the recipient's own class when it
            // is read back.
            bundle.classLoader = PreviewTransferFragmentArgs::class.java.classLoader
            val __orderId: String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                // A key that is present but holds null is rejected, just like a missing key, only
                // with a different message.
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __ticketIds: Array<String>?
            if (bundle.containsKey("ticketIds")) {
                __ticketIds = bundle.getStringArray("ticketIds")
                if (__ticketIds == null) {
                    throw IllegalArgumentException("Argument \"ticketIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketIds\" is missing and does not have an android:defaultValue")
            }
            val __recipient: AXSTransferRecipient?
            if (bundle.containsKey("recipient")) {
                // The same Parcelable-or-Serializable condition as in toBundle is required before
                // reading. A recipient type matching neither fails here, even if the key exists.
                if (Parcelable::class.java.isAssignableFrom(AXSTransferRecipient::class.java) || Serializable::class.java.isAssignableFrom(
                        AXSTransferRecipient::class.java)) {
                    // The untyped get is cast back to the recipient type. If the stored value is
                    // some other non-null type, the cast throws ClassCastException.
                    __recipient = bundle.get("recipient") as AXSTransferRecipient?
                    if (__recipient == null) {
                        throw IllegalArgumentException("Argument \"recipient\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AXSTransferRecipient::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recipient\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three values were found and are non-null.
            return PreviewTransferFragmentArgs(__orderId, __ticketIds, __recipient)
        }
    }
}
