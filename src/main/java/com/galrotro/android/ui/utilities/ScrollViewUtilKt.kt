@file:JvmName("ScrollViewUtilKt")

package com.galrotro.android.ui.utilities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import com.galrotro.android.ui.animation.AnimationUtils

/**
 * Scrolls into view this scroll view, scrolling using an animation, the smallest movement required to make the child
 * [targetView] fit in and visible in the parent. Optionally a [callback] can be provided to be notified when the animation ends.
 *
 * @param targetHeight the height of the child view
 */
public fun ScrollView.scrollIntoViewVertically(
    targetView: View,
    targetHeight: Int = targetView.height,
    bottomPadding: Int = 0,
    callback: AnimationUtils.Callback? = null,
) {
    // The default targetHeight is read when called, so it is 0 if the target has not been laid out
    // yet.
    return scrollIntoViewVertically(this, targetView, targetHeight, bottomPadding, callback, { smoothScrollTo(0, it) })
}


/**
 * Scrolls into view this scroll view, scrolling using an animation, the smallest movement required to make the child
 * [targetView] fit in and visible in the parent. Optionally a [callback] can be provided to be notified when the animation ends.
 *
 * @param targetHeight the height of the child view
 */
public fun NestedScrollView.scrollIntoViewVertically(
    targetView: View,
    targetHeight: Int = targetView.height,
    bottomPadding: Int = 0,
    callback: AnimationUtils.Callback? = null,
) {
    scrollIntoViewVertically(this, targetView, targetHeight, bottomPadding, callback, { smoothScrollTo(0, it) })
}

/**
 * Shared body for both scroll view types. scrollCallback performs the actual scroll, so any View
 * that reports scrollY can use it.
 */
internal fun scrollIntoViewVertically(
    scrollView: View,
    targetView: View,
    targetHeight: Int,
    bottomPadding: Int,
    callback: AnimationUtils.Callback?,
    scrollCallback: ((Int) -> Unit),
) {
    val scrollViewLocation = IntArray(2)
    val targetViewLocation = IntArray(2)
    scrollView.getLocationOnScreen(scrollViewLocation)
    targetView.getLocationOnScreen(targetViewLocation)

    val scrollViewHeight = scrollView.height
    val targetViewTop = targetViewLocation[1]
    val scrollViewTop = scrollViewLocation[1]

    // Branch order matters. An oversized target is top-aligned before the fit checks run, since it
    // can never fit whole.
    val distance = when {
        targetHeight > scrollViewHeight -> (targetViewTop - scrollViewTop).toFloat()
        (targetViewTop + targetHeight + bottomPadding) > (scrollViewTop + scrollViewHeight) -> {
            // the branch is where the request can fit in the scroller from a scrolled position when the target
            // view bottom is below the scroll view bottom
            val scrollBottom = scrollViewTop + scrollViewHeight
            ((targetViewTop + targetHeight + bottomPadding) - scrollBottom).toFloat()
        }
        // A negative distance scrolls up until the target's top meets the viewport top.
        targetViewTop < scrollViewTop -> {
            // the branch is where the request can fit in the scroller from a scrolled position when the target
            // view is above the scroll view
            (targetViewTop - scrollViewTop).toFloat()
        }
        else -> 0f
    }

    if (distance != 0f) {
        // toInt truncates, so the end position can be off by under one pixel.
        val values = intArrayOf(
            scrollView.scrollY,
            (scrollView.scrollY.toFloat() + distance).toInt(),
        )
        val scrollAnimation = ValueAnimator.ofInt(*values)
        scrollAnimation.duration = 250
        scrollAnimation.addUpdateListener { animation ->
            val y = animation.animatedValue as Int
            scrollCallback.invoke(y)
        }

        callback?.let {
            // onAnimationEnd also runs after a cancel, so the callback still fires if the scroll
            // is interrupted.
            scrollAnimation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    it.onComplete()
                }
            })
        }

        scrollAnimation.start()
    } else {
        // Nothing to scroll, so completion is reported immediately on the calling thread.
        callback?.onComplete()
    }
}
