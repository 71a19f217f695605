package com.galrotro.android.ui.utilities

import android.os.SystemClock
import android.view.View
import java.util.concurrent.TimeUnit

private const val DEBOUNCE_MS = 500L

/** Passes on a click only when the last one it passed on is at least half a second old. */
fun View.setDebounceOnClickListener(listener: (View) -> Unit) {
    var lastClickAt = -DEBOUNCE_MS
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt >= DEBOUNCE_MS) {
            lastClickAt = now
            listener(view)
        }
    }
}

/**
 * Passes on a burst of clicks as one, [debounceTime] after the last of them, and only while the
 * view is still attached.
 */
fun View.setDebounceAndDelayedWhileViewAttachedOnClickListener(
    debounceTime: Long,
    timeUnit: TimeUnit,
    listener: (View) -> Unit
) {
    val delivery = Runnable { if (isAttachedToWindow) listener(this) }
    setOnClickListener {
        removeCallbacks(delivery)
        postDelayed(delivery, timeUnit.toMillis(debounceTime))
    }
}
