/*
 * Returns the newest cached fix among the enabled providers without requesting a new one, or null
 * when neither location permission is held, no location service is found or no provider has a fix.
 */
package com.galrotro.android.dayofevent.widgets.directions.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.galrotro.domain.common.model.LatLonLocation

/**
 * The user's last known location, when the app may read it.
 */
class MapWidgetLocationClient {

    @SuppressLint("MissingPermission")
    fun lastKnownLocation(context: Context): LatLonLocation? {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        // Picks the fix with the latest time: a GPS fix at 1000 ms and a network fix at 2000 ms
        // give the network one.
        return manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { LatLonLocation(it.latitude, it.longitude) }
    }
}
