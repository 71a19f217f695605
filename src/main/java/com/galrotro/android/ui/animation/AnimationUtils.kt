package com.galrotro.android.ui.animation

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.ViewPropertyAnimatorCompat

object AnimationUtils {

    /** Told when an animation has finished (or was skipped). */
    fun interface Callback {
        fun onComplete()
    }

    /** Told when a height change has been animated. */
    abstract class HeightCallback : Callback {
        override fun onComplete() = Unit
    }

    /** Linear interpolation from [start] to [end] at [fraction]. */
    @JvmStatic
    fun lerp(start: Float, end: Float, fraction: Float): Float = start + (end - start) * fraction

    /**
     * Maps [progress] in [start]..[end] to 0..1, clamped: e.g. 0.25 in 0..0.5 gives 0.5, anything at
     * or past 0.5 gives 1.
     */
    @JvmStatic
    fun shiftRange(start: Float, end: Float, progress: Float): Float =
        ((progress - start) / (end - start)).coerceIn(0f, 1f)

    @JvmStatic
    fun cancel(animator: ViewPropertyAnimatorCompat?) {
        animator?.cancel()
    }

    /** Shakes [view] sideways by [distance] px, after [startDelay] ms. */
    @JvmStatic
    fun shake(view: View, startDelay: Long, distance: Float) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, distance, -distance, distance / 2, -distance / 2, 0f).apply {
            this.startDelay = startDelay
            duration = 400
            start()
        }
    }
}
