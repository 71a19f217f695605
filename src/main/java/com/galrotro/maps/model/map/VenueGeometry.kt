package com.galrotro.maps.model.map

/** A shape of the venue map (a row, a section): its centre and its rings of points. */
abstract class VenueGeometry {
    abstract val center: MapPoint?
    abstract val points: List<List<MapPoint>>
}
