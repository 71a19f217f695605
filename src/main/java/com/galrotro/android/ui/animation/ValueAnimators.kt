/*
 * Adds progress access and direction control to ValueAnimator, with direction changes resuming
 * from the current position. The direction is stored in an extra int PropertyValuesHolder on the
 * animator itself. isReversed reads it, and setReversed replaces it without touching the other
 * holders.
 */
package com.galrotro.android.ui.animation

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator

import com.galrotro.kotlin.extensions.toBit

public var ValueAnimator.animationProgress: Float
    get() {
        // Throws IllegalStateException once started. A stopped 400 ms animator at 100 ms play time
        // returns 0.25.
        check(!isStarted) { "Cannot accurately determine non-interpolated progress from a started ValueAnimator." }
        return currentPlayTime / duration.toFloat()
    }
    set(progress) {
        if (isStarted) end()
        currentPlayTime = (progress * duration).toLong()
    }

public fun ValueAnimator.playForwardFromCurrentPosition() {
    if(isReversed()) {
        setReversed(false)
        if(isStarted) reverse() else start()
    }
}

public fun ValueAnimator.playBackwardFromCurrentPosition() {
    if(!isReversed()) {
        setReversed(true)
        reverse()
    }
}

private const val IS_REVERSED_PROPERTY_HOLDER_NAME = "isReversedPropertyValueHolderName"

private fun ValueAnimator.isReversed(): Boolean {
    // With no holder recorded yet, a fraction below 0.5 counts as reversed, so a fresh animator at
    // fraction 0 starts on its first playForward call.
    return getAnimatedValue(IS_REVERSED_PROPERTY_HOLDER_NAME)?.let { it == 1 } ?: (animatedFraction < .5f)
}

private fun ValueAnimator.setReversed(value: Boolean) {
    if (value != isReversed()) {
        val newHolder = PropertyValuesHolder.ofInt(IS_REVERSED_PROPERTY_HOLDER_NAME, value.toBit(), value.toBit())
        val updatedValues = values.filter { it.propertyName != IS_REVERSED_PROPERTY_HOLDER_NAME } + newHolder
        setValues(*updatedValues.toTypedArray())
    }
}
