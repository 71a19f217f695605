/*
 * Reads the geofence table with a raw query through the database's driver and maps each row with
 * GeofenceModelMapper. The query runs inside Single.fromCallable on the io scheduler, so it never
 * runs on the subscriber's thread.
 */
package com.galrotro.android.geofencing.repository.sqldelight

import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.galrotro.android.geofencing.repository.GeofenceModel
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Single
import javax.inject.Inject

class SqlDelightGeofencingDataRepository @Inject constructor(
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val selectGeofencesByTagModelMapper: SelectGeofencesByTagModelMapper,
    private val geofenceModelMapper: GeofenceModelMapper,
    private val tagModelMapper: TagModelMapper,
    private val database: GeofencingDatabase,
) : GeofencingDataRepository {
    override fun geofences(): Single<List<GeofenceModel>> = Single.fromCallable {
        // use closes the cursor even when mapping throws. generateSequence stops at the first
        // null, which comes when next() finds no more rows, so an empty table gives an empty list.
        database.driver.executeQuery(null, "SELECT id, latitude, longitude, radius FROM geofence", 0).use { cursor ->
            generateSequence { if (cursor.next()) geofenceModelMapper.map(cursor) else null }.toList()
        }
    }.subscribeOn(rxSchedulerFactory.io())
}
