/*
 * Passes each FPS value reported by the Mapbox map, along with the relay, to fpsChanged.
 */
package com.galrotro.maps.mapbox.hybrid

import com.jakewharton.rxrelay2.BehaviorRelay
import com.mapbox.mapboxsdk.maps.MapboxMap

class HybridMapViewFpsListener(private val relay: BehaviorRelay<Double>) : MapboxMap.OnFpsChangedListener {
    override fun onFpsChanged(fps: Double) {
        fpsChanged(relay, fps)
    }
}
