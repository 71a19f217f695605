package com.galrotro.android.dayofevent.widgets.directions.google

import com.galrotro.domain.common.model.LatLonLocation
import io.reactivex.Maybe

/**
 * Travel times from the directions service.
 */
class GoogleMapsDirectionsApi(private val service: GoogleMapsDirectionsService) {

    enum class Mode(val value: String) { DRIVING("driving"), WALKING("walking"), TRANSIT("transit") }

    /** How long the first route from [origin] to [destination] takes; empty when there is none. */
    fun travelTime(origin: LatLonLocation, destination: LatLonLocation, mode: Mode): Maybe<GoogleMapsDirectionsService.DirectionsResponse.Value> =
        service.directions(origin.asQuery(), destination.asQuery(), mode.value)
            .flatMapMaybe { response ->
                val duration = response.routes.firstOrNull()?.legs?.firstOrNull()?.duration
                if (duration == null) Maybe.empty() else Maybe.just(duration)
            }

    private fun LatLonLocation.asQuery() = "$lat,$lon"
}
