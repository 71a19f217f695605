/*
 * Turns rotation vector sensor readings into (roll, pitch) pairs, scaled so that a quarter turn
 * maps to ±1. The sensor is looked up once at construction. Each subscription to rollPitchUpdates
 * registers its own listener and unregisters it on unsubscription. Without a sensor the stream
 * completes at once and emits no values.
 */
package com.galrotro.android.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import rx.Emitter
import rx.Observable

/**
 * Reads the rotation vector sensor while subscribed; a tilt of a quarter turn either way gives -1 or 1.
 */
class SensorTranslationUpdater(context: Context) : TranslationUpdater {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val sensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

    override fun deviceSupportsParallaxSensors(): Boolean = sensor != null

    /**
     * LATEST backpressure keeps only the newest reading when a subscriber falls behind.
     */
    override val rollPitchUpdates: Observable<FloatArray> = Observable.create({ emitter ->
        val listener = object : SensorEventListener {
            private val rotation = FloatArray(9)
            private val orientation = FloatArray(3)
            override fun onSensorChanged(event: SensorEvent) {
                SensorManager.getRotationMatrixFromVector(rotation, event.values)
                SensorManager.getOrientation(rotation, orientation)
                // Example: a roll of π/4 gives 0.785 / 1.571 = 0.5. Values are not clamped: roll
                // from getOrientation can reach ±π, so its scaled value can reach ±2.
                val quarterTurn = (Math.PI / 2).toFloat()
                emitter.onNext(floatArrayOf(orientation[2] / quarterTurn, orientation[1] / quarterTurn))
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }
        if (sensor == null) {
            emitter.onCompleted()
        } else {
            sensorManager!!.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
            emitter.setCancellation { sensorManager.unregisterListener(listener) }
        }
    }, Emitter.BackpressureMode.LATEST)
}
