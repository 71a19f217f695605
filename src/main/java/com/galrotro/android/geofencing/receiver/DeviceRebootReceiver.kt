package com.galrotro.android.geofencing.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.geofencing.dagger.GeofencingInjector
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository
import javax.inject.Inject

/**
 * Platform geofences are dropped at reboot; this receiver has the work repository register them
 * again, once the app's start has started the SDK.
 */
class DeviceRebootReceiver : BroadcastReceiver() {
    @Inject
    lateinit var geofenceWorkRepository: GeofencingWorkRepository

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        val injector = GalroTroDaggerUtils.getMainComponent(context) as? GeofencingInjector ?: return
        injector.inject(this)
        geofenceWorkRepository.scheduleRegistration().onErrorComplete().subscribe()
    }
}
