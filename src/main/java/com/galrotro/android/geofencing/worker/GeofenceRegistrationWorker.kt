/*
 * Runs one geofence registration on WorkManager's background thread. It injects itself from the
 * main component, blocks until the controller's Completable ends, and maps the outcome to a
 * WorkManager result.
 */
package com.galrotro.android.geofencing.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.dagger.GeofencingInjector
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl
import javax.inject.Inject

/**
 * Registers the stored geofences with the platform; a failure (such as a missing location
 * permission) is reported and not retried.
 */
class GeofenceRegistrationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    @Inject
    lateinit var geofenceRegistrationController: GeofenceRegistrationControllerImpl

    @Inject
    lateinit var crashReporter: CrashReporter

    /**
     * Injection is repeated on every run because WorkManager creates the worker itself, outside
     * Dagger.
     */
    override fun doWork(): Result {
        (GalroTroDaggerUtils.getMainComponent(applicationContext) as GeofencingInjector).inject(this)
        return try {
            // blockingAwait rethrows the Completable's error as a RuntimeException, wrapping
            // checked exceptions, and the catch below depends on that.
            geofenceRegistrationController.registerGeofences().blockingAwait()
            Result.success()
        } catch (e: RuntimeException) {
            crashReporter.logException(e)
            Result.failure()
        }
    }
}
