package com.belrelia.sdk.ui.base.utils

import android.os.SystemClock

/**
 * A value that moves linearly to its target over [duration] ms; read [value] on each frame.
 */
class SimpleAnimator(private val duration: Long) {
    private var from = 0f
    private var to = 0f
    private var start = 0L

    private val progress: Float
        get() = if (duration <= 0) 1f else ((SystemClock.uptimeMillis() - start).toFloat() / duration).coerceIn(0f, 1f)

    val value: Float get() = from + (to - from) * progress

    val isFinished: Boolean get() = progress >= 1f

    fun animate(to: Float) {
        from = value
        this.to = to
        start = SystemClock.uptimeMillis()
    }

    fun finish() {
        from = to
        start = 0L
    }
}
