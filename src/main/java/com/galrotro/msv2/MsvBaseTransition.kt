/*
 * Start and end alpha go through the same capture step under one private key. createAnimator
 * builds a fade only for views whose alpha differs between the two captures. The listener lambdas
 * are read when the animator callbacks fire, so setListeners takes effect for any fade that has
 * not yet started or ended.
 */
package com.galrotro.msv2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * The fade that MultiStateViewV2 runs between its states: it animates the alpha of each child whose
 * alpha changed, telling the listeners when a child starts to show and when one has been hidden.
 */
open class MsvBaseTransition : Transition() {

    /**
     * These defaults do nothing, so the transition still runs when setListeners is never called.
     */
    private var onBeforeShown: (View) -> Unit = {}
    private var onAfterHidden: (View) -> Unit = {}

    fun setListeners(onBeforeShown: (View) -> Unit, onAfterHidden: (View) -> Unit) {
        this.onBeforeShown = onBeforeShown
        this.onAfterHidden = onAfterHidden
    }

    override fun captureStartValues(transitionValues: TransitionValues) = capture(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = capture(transitionValues)

    private fun capture(transitionValues: TransitionValues) {
        transitionValues.values[ALPHA] = transitionValues.view.alpha
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // A view missing from either scene has no values, so no animator is built for it.
        val from = startValues?.values?.get(ALPHA) as? Float ?: return null
        val to = endValues?.values?.get(ALPHA) as? Float ?: return null
        // An unchanged alpha, for example 1f to 1f, needs no animation.
        if (from == to) return null
        val view = endValues.view
        // The end values were captured from the view as it is now, so the view is set back to the
        // start alpha before the fade runs.
        view.alpha = from
        return ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply {
            // A rise, for example 0f to 1f, reports the view as being shown when the fade starts.
            // A fall reports it as hidden only after the fade ends.
            doOnStart { if (to > from) onBeforeShown(view) }
            doOnEnd { if (to < from) onAfterHidden(view) }
        }
    }

    private companion object {
        /**
         * The package prefix keeps this key apart from other entries in the same TransitionValues
         * map.
         */
        const val ALPHA = "com.galrotro.msv2:alpha"
    }
}
