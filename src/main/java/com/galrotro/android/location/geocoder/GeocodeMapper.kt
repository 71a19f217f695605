package com.galrotro.android.location.geocoder

/**
 * Names the country at a coordinate; null when it can't be told.
 */
interface GeocodeMapper {
    fun getCountry(lat: Double, lon: Double): String?
}
