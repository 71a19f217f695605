package com.galrotro.android.geofencing.repository.sqldelight.mapper

import com.galrotro.android.geofencing.repository.GeofenceModel
import com.squareup.sqldelight.db.SqlCursor
import javax.inject.Inject

/** Reads a row of `SELECT id, latitude, longitude, radius FROM geofence`. */
class GeofenceModelMapper @Inject constructor() {
    fun map(cursor: SqlCursor) = GeofenceModel(cursor.getString(0)!!, cursor.getDouble(1)!!, cursor.getDouble(2)!!, cursor.getDouble(3)!!.toFloat())
}
