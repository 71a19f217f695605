/*
 * Turns stored geofence models into a location-services request and registers it. Transitions come
 * back as a broadcast to this app's own package under ACTION_TRANSITION. The work is deferred
 * until subscription and subscribed on the io scheduler. A debug line with the count is logged on
 * success.
 */
package com.galrotro.android.geofencing.repository

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import com.galrotro.android.contract.Logger
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.task.rx.toCompletable
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import io.reactivex.Completable
import javax.inject.Inject

/**
 * The geofences registered with the platform's location services.
 */
interface GeofencingPlatformRepository {
    /** Registers [geofences] for entry; a missing location permission fails it. */
    fun register(geofences: List<GeofenceModel>): Completable

    class Impl @Inject constructor(
        private val application: Application,
        private val geofencingClient: GeofencingClient,
        private val rxSchedulerFactory: RxSchedulerFactory2,
        private val countingRepository: CountingRepository,
        private val logger: Logger,
    ) : GeofencingPlatformRepository {
        override fun register(geofences: List<GeofenceModel>): Completable {
            // An empty list completes at once, without calling location services or logging.
            if (geofences.isEmpty()) return Completable.complete()
            // Defer builds the request and the PendingIntent only on subscription, so each
            // subscription makes its own addGeofences call.
            return Completable.defer {
                // INITIAL_TRIGGER_ENTER makes a device that is already inside a fence report an
                // entry as soon as the fence is added.
                val request = GeofencingRequest.Builder()
                    .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    .addGeofences(geofences.map {
                        // The request id is the model's id, so registering the same id again
                        // replaces the earlier platform geofence. Each fence never expires and
                        // reports only entry.
                        Geofence.Builder().setRequestId(it.id).setCircularRegion(it.latitude, it.longitude, it.radius)
                            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()
                    })
                    .build()
                // Location services fill the transition in, so the intent must stay mutable.
                val transitions = PendingIntent.getBroadcast(
                    application, 0, Intent(ACTION_TRANSITION).setPackage(application.packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                )
                geofencingClient.addGeofences(request, transitions).toCompletable()
            }.doOnComplete { logger.d(TAG, "registered ${geofences.size} geofences") }
                .subscribeOn(rxSchedulerFactory.io())
        }
    }

    companion object {
        private const val TAG = "GeofencingPlatform"
        /**
         * Public so that code matching the transition broadcast can use the same string.
         */
        const val ACTION_TRANSITION = "com.galrotro.android.geofencing.TRANSITION"
    }
}
