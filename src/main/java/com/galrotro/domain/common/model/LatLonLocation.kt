/*
 * Parcelable coordinate pair, read with Gson from "lat" and "lon".
 */
package com.galrotro.domain.common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatLonLocation(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double,
) : Parcelable
