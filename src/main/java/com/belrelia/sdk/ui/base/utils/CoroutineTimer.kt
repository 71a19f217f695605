/*
 * Runs a repeating coroutine loop that calls the tick callback whenever elapsed time since a
 * shared start moment crosses a multiple of tickTime, and the period callback at multiples of
 * periodTime. Callbacks are set through chained setters before start; stop cancels the loop, and
 * only stop with reset re-bases the start moment and counters.
 */
package com.belrelia.sdk.ui.base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CoroutineTimer(
    val tickTime: Long,
    val periodTime: Long = tickTime
) {
    private var start: Long = System.currentTimeMillis()
    private var ticks = 0L
    private var periods = 0L

    private var onTick: (() -> Unit)? = null
    private var onPeriod: (() -> Unit)? = null

    private var task: Job? = null

    /**
     * Elapsed time within the current period, e.g. periodTime 1000 and elapsed 2300 gives 300.
     */
    val time
        get() = (System.currentTimeMillis() - start) % periodTime

    fun onTick(action: () -> Unit): CoroutineTimer {
        onTick = action
        return this
    }

    fun onPeriod(action: () -> Unit): CoroutineTimer {
        onPeriod = action
        return this

    }

    fun start(scope: CoroutineScope, context: CoroutineContext) {
        task = scope.launch(context) {
            while (true) {
                val newTicks = (System.currentTimeMillis() - start) / tickTime
                // Fires once per change of count, so several ticks missed in one pass give a
                // single callback.
                if (ticks != newTicks) {
                    ticks = newTicks
                    onTick?.invoke()
                }
                val newPeriods = (System.currentTimeMillis() - start) / periodTime
                if (periods != newPeriods) {
                    periods = newPeriods
                    onPeriod?.invoke()
                }
                // Waits until the next tick boundary, e.g. tickTime 100 and elapsed 250 give ticks
                // 2 and a 50 ms delay; a late loop gets 0.
                delay((start + tickTime * (ticks + 1) - System.currentTimeMillis()).coerceAtLeast(0))
            }
        }
    }

    fun restart(scope: CoroutineScope, context: CoroutineContext) {
        stop(true)
        start(scope, context)
    }

    /**
     * Without reset, start is kept, so a later start counts from the original moment.
     */
    fun stop(reset: Boolean = false) {
        task?.cancel()
        task = null

        if (reset) {
            start = System.currentTimeMillis()
            ticks = 0
            periods = 0
        }
    }
}
