package com.galrotro.android.location.geocoder

import com.galrotro.android.contract.Logger

/**
 * Stand-in for the web geocoding service (a service at a fixed address, not rebuilt here): it
 * names no country, so GeocodeMapperGalroTro relies on the platform's geocoder.
 */
class GeocodeMapperGooglePlay(
    private val logger: Logger,
) : GeocodeMapper {
    override fun getCountry(lat: Double, lon: Double): String? = null
}
