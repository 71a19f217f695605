package com.galrotro.android.geofencing.dagger

import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker

/**
 * The graph that fills the geofencing receiver and worker, which the system creates.
 */
interface GeofencingInjector {
    fun inject(deviceRebootReceiver: DeviceRebootReceiver)
    fun inject(geofenceRegistrationWorker: GeofenceRegistrationWorker)
}
