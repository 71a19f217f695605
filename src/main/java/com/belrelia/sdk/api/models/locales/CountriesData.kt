package com.belrelia.sdk.api.models.locales

/**
 * Data model for locale/country configuration
 */
data class CountriesData(
    val countries: Map<String, CountryData>
)
