package com.galrotro.android.location.controller

import com.galrotro.domain.common.model.CityLocation

/**
 * The outcome of asking for the device's current location.
 */
sealed class LocationResponse {
    data class Located(val cityLocation: CityLocation) : LocationResponse()
    object Unavailable : LocationResponse()
    object PermissionDenied : LocationResponse()
}
