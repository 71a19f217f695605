package com.galrotro.android.sensor

import rx.Observable

/**
 * The device's tilt as parallax translations: each reading is (roll, pitch), each in -1..1.
 */
interface TranslationUpdater {
    val rollPitchUpdates: Observable<FloatArray>
    fun deviceSupportsParallaxSensors(): Boolean
}
