package com.belrelia.sdk.managers.content.venues

import com.belrelia.sdk.usecases.content.venues.GetVenueById

/**
 * Manages venues-related use cases.
 *
 * @property getVenueById gets a venue by its id.
 *
 * @constructor creates an instance of [VenuesManager] with provided venues-related use cases
 */
class VenuesManager @JvmOverloads constructor(
    @JvmField val getVenueById: GetVenueById
)
