/*
 * Names the country at a coordinate with the platform Geocoder, or gives null when no backend
 * exists, no address is found or the lookup throws an IOException.
 */
package com.galrotro.android.location.geocoder

import android.content.Context
import android.location.Geocoder
import com.galrotro.android.contract.Logger
import java.io.IOException

/**
 * The platform's geocoder.
 */
class GeocodeMapperAndroid(
    private val context: Context,
    private val logger: Logger,
) : GeocodeMapper {
    /**
     * The synchronous getFromLocation is deprecated and blocks the calling thread.
     */
    @Suppress("DEPRECATION")
    override fun getCountry(lat: Double, lon: Double): String? {
        if (!Geocoder.isPresent()) return null
        return try {
            // Asks for at most one address; a null or empty list gives null.
            Geocoder(context).getFromLocation(lat, lon, 1)?.firstOrNull()?.countryName
        } catch (e: IOException) {
            logger.e(TAG, "geocoding failed", e)
            null
        }
    }

    private companion object {
        const val TAG = "GeocodeMapperAndroid"
    }
}
