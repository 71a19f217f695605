package com.galrotro.android.geofencing.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository
import javax.inject.Inject

/**
 * Platform geofences are dropped at reboot; this receiver holds the work repository that
 * registers them again. No manifest in this build registers it.
 */
class DeviceRebootReceiver : BroadcastReceiver() {
    @Inject
    lateinit var geofenceWorkRepository: GeofencingWorkRepository

    override fun onReceive(context: Context, intent: Intent) = Unit
}
