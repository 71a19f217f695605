/*
 * Declares the mapping from remote venue configuration directives to the app's internal commerce
 * directives, with a companion implementation that takes a crash reporter. The companion
 * translates each directive variant and returns null for an unknown or absent directive, a missing
 * product type, or a missing required identifier. Missing required identifiers are reported as
 * failsafe crashes rather than thrown.
 */
package com.galrotro.venue.commerce.domain.boundary

import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.model.venue.commerce.RemoteControlledMenuItem
import com.galrotro.domain.common.model.venue.commerce.VenueCommerceDirective
import com.galrotro.domain.common.model.venue.commerce.VenueNextConfig
import com.galrotro.kotlin.extensions.exhaustive
import com.galrotro.venue.commerce.api.galrotro.VenueNextAvailabilityResponse

public interface VenueNextAvailabilityResponseMapper {
    public fun mapToButtons(response: VenueNextAvailabilityResponse): List<RemoteControlledMenuItem>
    public fun mapExternalDirectiveToInternalDirective(
        directive: VenueNextConfig.Directive,
    ): VenueCommerceDirective

    public companion object {
        /**
         * Unlike the interface method, both the input and the result are nullable here, so a null
         * or unmappable directive simply yields null.
         */
        public fun mapExternalDirectiveToInternalDirective(
            crashReporter: CrashReporter,
            directive: VenueNextConfig.Directive?,
        ): VenueCommerceDirective? {
            return when (directive) {
                is VenueNextConfig.Directive.Concessions -> VenueCommerceDirective.Concessions
                is VenueNextConfig.Directive.Food -> VenueCommerceDirective.Food
                is VenueNextConfig.Directive.Wallet -> VenueCommerceDirective.Wallet
                is VenueNextConfig.Directive.MyOrders -> VenueCommerceDirective.MyOrders
                is VenueNextConfig.Directive.Experiences -> {
                    val menuId = directive.menuId
                    if (menuId == null) {
                        crashReporter.failsafe(RuntimeException("menuId is required"))
                        // The early return skips the menu-versus-detail choice entirely. An
                        // Experiences directive without a menu id never falls back, whereas a Menu
                        // directive below falls back to VenueCommerceDirective.Experiences.
                        return null
                    }
                    val itemId = directive.itemId

                    // A blank item id counts as absent. For example, itemId "  " with menuId "m1"
                    // gives ExperienceMenu(m1, eventId), while itemId "i7" gives
                    // ExperienceDetail(i7, m1, eventId).
                    if (itemId.isNullOrBlank()) {
                        VenueCommerceDirective.ExperienceMenu(
                            menuId = menuId,
                            eventId = directive.eventId,
                        )
                    } else {
                        VenueCommerceDirective.ExperienceDetail(
                            itemId = itemId,
                            menuId = menuId,
                            eventId = directive.eventId,
                        )
                    }
                }
                is VenueNextConfig.Directive.Menu -> {
                    // A missing product type yields null with no crash report. With EXPERIENCE, a
                    // missing menu id falls back to the general Experiences directive, and the
                    // resulting ExperienceMenu never carries an event id.
                    when (directive.productType) {
                        VenueNextConfig.Directive.Menu.ProductType.EXPERIENCE -> {
                            val menuId = directive.menuId
                            if (menuId == null) {
                                VenueCommerceDirective.Experiences
                            } else {
                                VenueCommerceDirective.ExperienceMenu(
                                    menuId = menuId,
                                    eventId = null,
                                )
                            }
                        }
                        null -> null
                    }
                }
                is VenueNextConfig.Directive.TransferStatus -> {
                    val itemId = directive.itemId
                    if (itemId == null) {
                        // A missing itemId is reported through failsafe and the branch yields
                        // null, so no exception escapes the mapper.
                        crashReporter.failsafe(RuntimeException("itemId is required"))
                        null
                    } else {
                        VenueCommerceDirective.TransferredExperienceRedemption(
                            itemId = itemId,
                        )
                    }
                }
                is VenueNextConfig.Directive.OrderStatus -> {
                    // Both product types follow one rule: an order id selects that order's
                    // redemption or receipt, and without one the result falls back to MyOrders. A
                    // null product type yields null.
                    when (directive.productType) {
                        VenueNextConfig.Directive.OrderStatus.ProductType.EXPERIENCE -> {
                            val orderId = directive.orderId
                            if (orderId == null) {
                                VenueCommerceDirective.MyOrders
                            } else {
                                VenueCommerceDirective.ExperienceRedemption(orderId = orderId)
                            }
                        }
                        VenueNextConfig.Directive.OrderStatus.ProductType.FOOD -> {
                            val orderId = directive.orderId
                            if (orderId == null) {
                                VenueCommerceDirective.MyOrders
                            } else {
                                VenueCommerceDirective.FoodReceipt(orderId = orderId)
                            }
                        }
                        null -> null
                    }
                }
                is VenueNextConfig.Directive.Unknown,
                null,
                -> null
            }.exhaustive
        }
    }
}
