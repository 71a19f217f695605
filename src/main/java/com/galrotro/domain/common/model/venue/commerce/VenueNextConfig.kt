/*
 * A parcelable navigation target for venue commerce. The nullable directive names the screen, and
 * its nullable fields carry the ids. Each subclass is @Parcelize, so a config holding any of them
 * can be written to an Intent or a Bundle and read back.
 */
package com.galrotro.domain.common.model.venue.commerce

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a venue commerce action leads: the directive names the screen and carries its ids.
 */
@Parcelize
data class VenueNextConfig(
    val directive: Directive?,
) : Parcelable {
    sealed class Directive : Parcelable {
        @Parcelize
        object Concessions : Directive()

        @Parcelize
        object Food : Directive()

        @Parcelize
        object Wallet : Directive()

        @Parcelize
        object MyOrders : Directive()

        @Parcelize
        data class Experiences(val menuId: String?, val itemId: String?, val eventId: String?) : Directive()

        @Parcelize
        data class Menu(val menuId: String?, val productType: ProductType?) : Directive() {
            /**
             * This enum belongs to Menu and has only EXPERIENCE; OrderStatus declares its own
             * enum, which adds FOOD.
             */
            enum class ProductType { EXPERIENCE }
        }

        @Parcelize
        data class TransferStatus(val itemId: String?) : Directive()

        @Parcelize
        data class OrderStatus(val orderId: String?, val productType: ProductType?) : Directive() {
            /**
             * A null productType here leaves open whether the order is for experiences or for
             * food.
             */
            enum class ProductType { EXPERIENCE, FOOD }
        }

        @Parcelize
        object Unknown : Directive()
    }
}
