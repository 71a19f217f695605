/*
 * Schedules the geofence registration worker as unique one-time work under UNIQUE_NAME, through
 * the SDK's WorkManager wrapper.
 */
package com.galrotro.android.geofencing.repository

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.android.work.UniqueOneTime
import io.reactivex.Completable
import javax.inject.Inject

/**
 * The background work that registers geofences.
 */
interface GeofencingWorkRepository {
    /** Enqueues one registration run, replacing one still waiting. */
    fun scheduleRegistration(): Completable

    class Impl @Inject constructor(
        private val galroTroWorkManager: GalroTroWorkManager,
    ) : GeofencingWorkRepository {
        /**
         * REPLACE cancels any work already queued under this name, so a burst of calls, such as
         * repeated boot broadcasts, leaves only the newest request.
         */
        override fun scheduleRegistration(): Completable = galroTroWorkManager.enqueue(
            UniqueOneTime(UNIQUE_NAME, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(GeofenceRegistrationWorker::class.java).build())
        )
    }

    companion object {
        /**
         * A new name here would let requests under the old name and the new one run side by side.
         */
        const val UNIQUE_NAME = "com.galrotro.android.geofencing.GeofenceRegistration"
    }
}
