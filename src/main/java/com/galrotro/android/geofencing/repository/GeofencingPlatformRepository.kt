package com.galrotro.android.geofencing.repository

import android.app.Application
import com.galrotro.android.contract.Logger
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.google.android.gms.location.GeofencingClient
import javax.inject.Inject

/**
 * The geofences registered with the platform's location services.
 */
interface GeofencingPlatformRepository {
    class Impl @Inject constructor(
        private val application: Application,
        private val geofencingClient: GeofencingClient,
        private val rxSchedulerFactory: RxSchedulerFactory2,
        private val countingRepository: CountingRepository,
        private val logger: Logger,
    ) : GeofencingPlatformRepository
}
