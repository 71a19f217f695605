/*
 * A closed set of venue commerce screens for exhaustive `when` checks: five objects need no ids,
 * and five data classes carry the order, item, menu or event ids their screen needs.
 */
package com.galrotro.domain.common.model.venue.commerce

/**
 * The venue commerce screen to open, with the ids it needs.
 */
sealed class VenueCommerceDirective {
    object Concessions : VenueCommerceDirective()
    object Food : VenueCommerceDirective()
    object Wallet : VenueCommerceDirective()
    object MyOrders : VenueCommerceDirective()
    object Experiences : VenueCommerceDirective()
    data class ExperienceMenu(val menuId: String, val eventId: String?) : VenueCommerceDirective()
    /**
     * Like ExperienceMenu, this takes a menu id and an optional event id, but it also needs the
     * item id.
     */
    data class ExperienceDetail(val itemId: String, val menuId: String, val eventId: String?) : VenueCommerceDirective()
    data class TransferredExperienceRedemption(val itemId: String) : VenueCommerceDirective()
    data class ExperienceRedemption(val orderId: String) : VenueCommerceDirective()
    data class FoodReceipt(val orderId: String) : VenueCommerceDirective()
}
