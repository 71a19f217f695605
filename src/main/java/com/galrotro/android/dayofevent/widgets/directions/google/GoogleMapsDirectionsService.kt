package com.galrotro.android.dayofevent.widgets.directions.google

import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The directions web service: routes between two "lat,lon" points for a travel mode.
 */
interface GoogleMapsDirectionsService {
    @GET("maps/api/directions/json")
    fun directions(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("mode") mode: String,
    ): Single<DirectionsResponse>

    data class DirectionsResponse(
        @SerializedName("status") val status: String? = null,
        @SerializedName("routes") val routes: List<Route> = emptyList(),
    ) {
        data class Route(@SerializedName("legs") val legs: List<Leg> = emptyList())

        data class Leg(
            @SerializedName("duration") val duration: Value? = null,
            @SerializedName("distance") val distance: Value? = null,
        )

        /** A duration in seconds or a distance in metres, with its text. */
        data class Value(
            @SerializedName("value") val value: Long = 0,
            @SerializedName("text") val text: String? = null,
        )
    }
}
