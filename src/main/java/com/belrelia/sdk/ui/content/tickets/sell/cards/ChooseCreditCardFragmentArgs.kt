/*
 * Holds the arguments of the credit-card chooser screen and converts them to and from an Android
 * Bundle for navigation. toBundle writes the order id, the sell options and both ticket id arrays
 * under fixed string keys, and fromBundle reads the same keys back, so the key names in the two
 * methods must match. SellOptions is stored as Parcelable if it implements that interface and as
 * Serializable otherwise. A type that is neither is rejected in both directions. All four
 * arguments are required.
 */
package com.belrelia.sdk.ui.content.tickets.sell.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belrelia.sdk.ui.content.tickets.sell.SellOptions
import java.io.Serializable

data class ChooseCreditCardFragmentArgs(
    val orderId: String,
    val options: SellOptions,
    val ticketIds: Array<String>,
    val orderTicketIds: Array<String>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        // The check tests the declared class, not the runtime object, so it gives the same answer
        // on every call. Parcelable is tested first, so a type that implements both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SellOptions::class.java)) {
            result.putParcelable("options", this.options as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SellOptions::class.java)) {
            result.putSerializable("options", this.options as Serializable)
        } else {
            throw UnsupportedOperationException(SellOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putStringArray("ticketIds", this.ticketIds)
        result.putStringArray("orderTicketIds", this.orderTicketIds)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseCreditCardFragmentArgs {
            // The bundle's class loader is set to this class's loader so that it can rebuild the
            // stored SellOptions object when the bundle is read.
            bundle.classLoader = ChooseCreditCardFragmentArgs::class.java.classLoader
            val __orderId: String
            // containsKey separates an absent key from a key stored with a null value, and each
            // case throws IllegalArgumentException with its own message.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }

            val __options: SellOptions
            if (bundle.containsKey("options")) {
                if (!Parcelable::class.java.isAssignableFrom(SellOptions::class.java) && !Serializable::class.java.isAssignableFrom(SellOptions::class.java)) {
                    throw UnsupportedOperationException(SellOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // bundle.get returns whatever was stored, Parcelable or Serializable, so one
                    // cast covers both branches of toBundle. A stored null reaches the elvis
                    // operator and throws. A value of another type would fail the cast with
                    // ClassCastException.
                    __options = bundle.get("options") as SellOptions? ?: throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
                    val __ticketIds: Array<String>
                    // The array arguments are checked in the order ticketIds, then orderTicketIds,
                    // so the first one that is missing decides which exception is thrown.
                    if (bundle.containsKey("ticketIds")) {
                        __ticketIds = bundle.getStringArray("ticketIds") ?: throw IllegalArgumentException("Argument \"ticketIds\" is marked as non-null but was passed a null value.")
                        val __orderTicketIds: Array<String>
                        if (bundle.containsKey("orderTicketIds")) {
                            __orderTicketIds = bundle.getStringArray("orderTicketIds") ?: throw IllegalArgumentException("Argument \"orderTicketIds\" is marked as non-null but was passed a null value.")
                            return ChooseCreditCardFragmentArgs(__orderId, __options, __ticketIds, __orderTicketIds)
                        } else {
                            throw IllegalArgumentException("Required argument \"orderTicketIds\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"ticketIds\" is missing and does not have an android:defaultValue")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
