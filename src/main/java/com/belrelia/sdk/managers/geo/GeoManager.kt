package com.belrelia.sdk.managers.geo

import com.belrelia.sdk.usecases.geo.GetCountries

/**
 * Manages geo-location-related use cases.
 *
 * @property getCountries returns all the supported countries in the current market.
 *
 * @constructor creates an instance of [GeoManager] with provided geo-location-related use cases
 */
class GeoManager @JvmOverloads constructor(
    @JvmField val getCountries: GetCountries
)
