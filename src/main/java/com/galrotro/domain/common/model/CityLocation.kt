package com.galrotro.domain.common.model

import com.google.gson.annotations.SerializedName

/**
 * A city the user is in or picked, with its coordinates when known.
 */
data class CityLocation(
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("location") val location: LatLonLocation? = null,
)

fun CityLocation.hasLatLon(): Boolean = location != null
