package com.galrotro.maps.mapbox.hybrid

import com.jakewharton.rxrelay2.BehaviorRelay

/** Hands the map's frame rate on to the relay that the FPS view reads. */
internal fun fpsChanged(relay: BehaviorRelay<Double>, fps: Double) = relay.accept(fps)
