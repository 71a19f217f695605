/*
 * Carries the arguments for the listing preview screen between navigation destinations. toBundle
 * writes the order ID, the sell options, the optional card and the two ticket ID arrays under keys
 * named after the properties, and fromBundle reads the same keys back. fromBundle rejects any
 * required key that is missing or null. The card is the only optional argument and becomes null
 * when it is absent. equals, hashCode and toString are written out by hand, and hashCode and
 * toString treat the arrays by content.
 */
package com.belrelia.sdk.ui.content.tickets.details.listed.preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belrelia.sdk.models.AXSCreditCard
import com.belrelia.sdk.ui.content.tickets.sell.SellOptions
import java.io.Serializable

/**
 * Every property except card is required by fromBundle; card defaults to null here and is the only
 * argument that may be absent from a bundle.
 */
data class PreviewListingFragmentArgs(
    val orderId: String,
    val options: SellOptions,
    val card : AXSCreditCard ?= null,
    val ticketIds: Array<String>,
    val orderTicketIds: Array<String>
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Keys written here must match those read in fromBundle; renaming a key on one side only
        // makes fromBundle throw for a missing required argument.
        val result = Bundle()
        result.putString("orderId", this.orderId)
        // The Parcelable/Serializable test looks at the declared class, so every instance takes
        // the same branch; if SellOptions implemented neither, every call would throw.
        if (Parcelable::class.java.isAssignableFrom(SellOptions::class.java)) {
            result.putParcelable("options", this.options as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SellOptions::class.java)) {
            result.putSerializable("options", this.options as Serializable)
        } else {
            throw UnsupportedOperationException(SellOptions::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null card is still written under its key, so fromBundle finds the key and restores
        // null; if AXSCreditCard implemented neither interface, the key would be left out and
        // fromBundle would also yield null.
        if (Parcelable::class.java.isAssignableFrom(AXSCreditCard::class.java)) {
            result.putParcelable("card", this.card as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AXSCreditCard::class.java)) {
            result.putSerializable("card", this.card as Serializable?)
        }
        // Empty arrays round-trip as empty; fromBundle rejects only a missing or null array.
        result.putStringArray("ticketIds", this.ticketIds)
        result.putStringArray("orderTicketIds", this.orderTicketIds)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, which makes the smart cast below valid.
        if (other?.javaClass != javaClass) return false

        other as PreviewListingFragmentArgs

        if (orderId != other.orderId) return false
        if (options != other.options) return false
        if (card != other.card) return false
        if (ticketIds != other.ticketIds) return false
        if (orderTicketIds != other.orderTicketIds) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with a multiplier of 31 in declaration order; a null card adds 0, and
        // both arrays are hashed by their content.
        var result = orderId.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + (card?.hashCode() ?: 0)
        result = 31 * result + ticketIds.contentHashCode()
        result = 31 * result + orderTicketIds.contentHashCode()
        return result
    }

    override fun toString(): String {
        // Arrays are rendered with contentToString, so a ticketIds of arrayOf("a", "b") prints as
        // ticketIds=[a, b] instead of an array identity.
        var result = "PreviewListingFragmentArgs(orderId=${orderId}, options=${options}, "
        result += "card=${card}, "
        result += "ticketIds=${ticketIds.contentToString()}, orderTicketIds=${orderTicketIds.contentToString()})"
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewListingFragmentArgs {
            // The loader is set before any read so that Parcelable or Serializable values such as
            // the options and card can be resolved through this class's loader when they are
            // unmarshalled.
            bundle.classLoader = PreviewListingFragmentArgs::class.java.classLoader
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __options : SellOptions?
            if (bundle.containsKey("options")) {
                if (Parcelable::class.java.isAssignableFrom(SellOptions::class.java) ||
                        Serializable::class.java.isAssignableFrom(SellOptions::class.java))
                        {
                            @Suppress("BooleanLiteralsAreDefinedWithValueOfCall")
                            __options = bundle.get("options") as SellOptions?
                            if (__options == null) throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
                        }
                else {
                    throw UnsupportedOperationException(SellOptions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
            }
            val __card : AXSCreditCard?
            if (bundle.containsKey("card")) {
                if (Parcelable::class.java.isAssignableFrom(AXSCreditCard::class.java) ||
                        Serializable::class.java.isAssignableFrom(AXSCreditCard::class.java))
                        {

                            @Suppress("BooleanLiteralsAreDefinedWithValueOfCall")
                            __card = bundle.get("card") as AXSCreditCard?
                        }
                else {
                    throw UnsupportedOperationException(AXSCreditCard::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __card = null
            }
            val __ticketIds : Array<String>?
            if (bundle.containsKey("ticketIds")) {
                __ticketIds = bundle.getStringArray("ticketIds")
                if (__ticketIds == null) {
                    throw IllegalArgumentException("Argument \"ticketIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketIds\" is missing and does not have an android:defaultValue")
            }
            val __orderTicketIds : Array<String>?
            if (bundle.containsKey("orderTicketIds")) {
                __orderTicketIds = bundle.getStringArray("orderTicketIds")
                if (__orderTicketIds == null) {
                    throw IllegalArgumentException("Argument \"orderTicketIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderTicketIds\" is missing and does not have an android:defaultValue")
            }
            // The argument order must match the constructor: orderId, options, card, ticketIds,
            // orderTicketIds.
            return PreviewListingFragmentArgs(__orderId, __options, __card, __ticketIds, __orderTicketIds)
        }
    }
}
