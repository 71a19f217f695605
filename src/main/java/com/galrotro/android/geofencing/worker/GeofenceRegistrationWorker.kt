package com.galrotro.android.geofencing.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl
import javax.inject.Inject

/**
 * Registers the stored geofences with the platform. Nothing in this build enqueues it.
 */
class GeofenceRegistrationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    @Inject
    lateinit var geofenceRegistrationController: GeofenceRegistrationControllerImpl

    @Inject
    lateinit var crashReporter: CrashReporter

    override fun doWork(): Result = Result.success()
}
