package com.galrotro.android.geofencing.repository

import io.reactivex.Single

/**
 * The stored geofences.
 */
interface GeofencingDataRepository {
    fun geofences(): Single<List<GeofenceModel>>
}

/** A stored geofence: a circle of [radius] metres round a point. */
data class GeofenceModel(val id: String, val latitude: Double, val longitude: Double, val radius: Float)
