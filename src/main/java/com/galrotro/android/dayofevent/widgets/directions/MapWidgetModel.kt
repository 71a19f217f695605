package com.galrotro.android.dayofevent.widgets.directions

import com.galrotro.android.dayofevent.api.model.core.Venue

/**
 * What the map widget shows for the event's venue.
 */
sealed class MapWidgetModel {
    abstract val venue: Venue

    /** No travel time: no location, no network or no route. */
    data class VenueOnly(override val venue: Venue) : MapWidgetModel()

    /** How long the trip to the venue takes from where the user is. */
    data class TravelTime(
        override val venue: Venue,
        val durationSeconds: Long,
        val durationText: String?,
    ) : MapWidgetModel()
}
