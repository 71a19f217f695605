package com.belrelia.sdk.managers.location

import com.belrelia.sdk.usecases.location.GetLocationByIP
import com.belrelia.sdk.usecases.location.GetLocationById
import com.belrelia.sdk.usecases.location.GetLocationsByKeyword

/**
 * Manages location-related use cases.
 *
 * @property getLocationsByKeyword gets all locations based on the provided keyword.
 * @property getLocationByIP gets location using the provided userHostAddress.
 * @property getLocationById gets a location by the provided id.
 *
 * @constructor creates an instance of [LocationManager] with provided location-related use cases
 */
class LocationManager @JvmOverloads constructor(
    @JvmField val getLocationsByKeyword: GetLocationsByKeyword,
    @JvmField val getLocationByIP: GetLocationByIP,
    @JvmField val getLocationById: GetLocationById
)
