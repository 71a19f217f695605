/*
 * Turns the fused provider's last known position into a Maybe: a position succeeds, no cached
 * position completes empty, and a failed task errors.
 */
package com.galrotro.android.location.locationprovider

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import io.reactivex.Maybe

/**
 * The device's last known position from Play services' fused location provider.
 */
interface FusedLocationProviderApiWrapper {
    fun lastLocation(): Maybe<Location>
}

class FusedLocationProviderApiWrapperImpl(
    private val context: Context,
) : FusedLocationProviderApiWrapper {
    /**
     * No permission is checked here, so a SecurityException thrown by the call reaches subscribers
     * as an error.
     */
    @SuppressLint("MissingPermission")
    override fun lastLocation(): Maybe<Location> = Maybe.create { emitter ->
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { location -> if (location != null) emitter.onSuccess(location) else emitter.onComplete() }
            .addOnFailureListener { emitter.tryOnError(it) }
    }
}
