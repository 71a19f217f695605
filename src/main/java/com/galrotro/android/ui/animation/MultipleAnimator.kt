/*
 * Fans one chain of settings out to each given view's animator so the views fade, scale and time
 * together; every setter returns this instance for chaining, and nothing moves until startAll
 * starts the animators in the order the views were given.
 */
package com.galrotro.android.ui.animation

import android.animation.TimeInterpolator
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * One property animation run on several views together; the end action runs once, when the
 * first view's animation ends.
 */
class MultipleAnimator private constructor(views: List<View>) {
    private val animators: List<ViewPropertyAnimator> = views.map { it.animate() }

    fun alpha(value: Float) = apply { animators.forEach { it.alpha(value) } }
    fun scaleXBy(value: Float) = apply { animators.forEach { it.scaleXBy(value) } }
    fun scaleYBy(value: Float) = apply { animators.forEach { it.scaleYBy(value) } }
    fun setInterpolator(interpolator: TimeInterpolator) = apply { animators.forEach { it.interpolator = interpolator } }
    fun setDuration(duration: Long) = apply { animators.forEach { it.duration = duration } }
    /**
     * With no views there is no first animator, and the action is dropped.
     */
    fun withEndAction(action: () -> Unit) = apply { animators.firstOrNull()?.withEndAction(action) }
    fun startAll() = animators.forEach { it.start() }

    companion object {
        fun animate(vararg views: View) = MultipleAnimator(views.toList())
    }
}
