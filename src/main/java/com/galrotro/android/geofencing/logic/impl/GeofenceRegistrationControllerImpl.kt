/*
 * Reads every stored geofence and hands the whole list, in one call, to the platform repository.
 * The returned Completable ends when the platform registration ends, and fails if it fails.
 */
package com.galrotro.android.geofencing.logic.impl

import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Brings the platform's geofences in line with the stored ones.
 */
class GeofenceRegistrationControllerImpl @Inject constructor(
    private val platformRepository: GeofencingPlatformRepository,
    private val dataRepository: GeofencingDataRepository,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) {
    /**
     * The read result moves to the io scheduler before registration starts.
     */
    fun registerGeofences(): Completable =
        dataRepository.geofences().observeOn(rxSchedulerFactory.io()).flatMapCompletable(platformRepository::register)
}
