package com.galrotro.android.dayofevent.widgets.directions

import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi
import com.galrotro.domain.common.model.LatLonLocation
import io.reactivex.Single

/**
 * Works out the map widget's model for a venue from the user's location.
 */
class MapWidgetInteractor(private val directionsApi: GoogleMapsDirectionsApi) {

    /** The driving time from [origin] to the venue; the venue alone when either end is unknown or no route is found. */
    fun model(venue: Venue, origin: LatLonLocation?): Single<MapWidgetModel> {
        val destination = venue.coordinates
        if (origin == null || destination == null) return Single.just(MapWidgetModel.VenueOnly(venue))
        return directionsApi.travelTime(origin, destination, GoogleMapsDirectionsApi.Mode.DRIVING)
            .map<MapWidgetModel> { MapWidgetModel.TravelTime(venue, it.value, it.text) }
            .toSingle(MapWidgetModel.VenueOnly(venue))
    }
}
