package com.galrotro.android.location.geocoder

/**
 * Asks the platform's geocoder first and the web service when that names no country.
 */
class GeocodeMapperGalroTro(
    private val geocodeMapperAndroid: GeocodeMapper,
    private val geocodeMapperGooglePlay: GeocodeMapper,
) : GeocodeMapper {
    override fun getCountry(lat: Double, lon: Double): String? =
        geocodeMapperAndroid.getCountry(lat, lon) ?: geocodeMapperGooglePlay.getCountry(lat, lon)
}
