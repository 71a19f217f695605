package com.galrotro.android.ui.utilities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import com.galrotro.android.ui.animation.AnimationUtils
import rx.functions.Action1

object ScrollViewUtil {
    /**
     * Scrolls into view scrollView provided in the parent, scrolling using an animation, the smallest movement
     * required to make the child targetView fit in and visible in the parent. Optionally a callback can be provided to
     * be notified when the animation ends.
     *
     * @param callback Optional Callback on animation end.
     */
    fun scrollIntoViewVertically(
        scrollView: ScrollView,
        targetView: View,
        targetHeight: Int,
        bottomPadding: Int,
        callback: AnimationUtils.Callback?
    ) {
        // The fully qualified name sends the call to the package-level function instead of this
        // object's own overloads.
        com.galrotro.android.ui.utilities.scrollIntoViewVertically(scrollView, targetView, targetHeight, bottomPadding, callback, { scrollView.smoothScrollTo(0, it) })
    }

    /**
     * Scrolls into view scrollView provided in the parent, scrolling using an animation, the smallest movement
     * required to make the child targetView fit in and visible in the parent. Optionally a callback can be provided to
     * be notified when the animation ends.
     *
     * @param callback Optional Callback on animation end.
     */
    fun scrollIntoViewVertically(
        nestedScrollView: NestedScrollView,
        targetView: View,
        targetHeight: Int,
        bottomPadding: Int,
        callback: AnimationUtils.Callback?
    ) {
        com.galrotro.android.ui.utilities.scrollIntoViewVertically(nestedScrollView, targetView, targetHeight, bottomPadding, callback, { nestedScrollView.smoothScrollTo(0, it) })
    }

    /**
     * Scrolls into view scrollView provided in the parent, scrolling using an animation, the smallest movement
     * required to make the child targetView fit in and visible in the parent. Optionally a callback can be provided to
     * be notified when the animation ends.
     *
     * @param callback Optional Callback on animation end.
     */
    private fun scrollIntoViewVertically(
        scrollView: View,
        targetView: View,
        targetHeight: Int,
        bottomPadding: Int,
        callback: AnimationUtils.Callback?,
        scrollCallback: Action1<Int>
    ) {
        // Both positions are screen coordinates, so the scroll view and target are compared in one
        // frame, whatever views lie between them.
        val scrollViewLocation = IntArray(2)
        val targetViewLocation = IntArray(2)
        scrollView.getLocationOnScreen(scrollViewLocation)
        targetView.getLocationOnScreen(targetViewLocation)

        val scrollViewHeight = scrollView.height
        val targetViewTop = targetViewLocation[1]
        val scrollViewTop = scrollViewLocation[1]
        // Starts as top alignment. It is kept only when the target is taller than the viewport and
        // cannot fit.
        var distanceToEnd = (targetViewTop - scrollViewTop).toFloat()
        // When the target fits, it moves as little as possible. With top 100, height 800, target
        // top 850, target height 100 and padding 20, the bottom 970 exceeds 900, so it scrolls
        // down 70.
        if (targetHeight <= scrollViewHeight) {
            if (targetViewTop + targetHeight + bottomPadding > scrollViewTop + scrollViewHeight) {
                // the branch is where the request can fit in the scroller from a scrolled position when the target
                // view bottom is below the scroll view bottom
                val scrollBottom = scrollViewTop + scrollViewHeight
                distanceToEnd = (targetViewTop + targetHeight + bottomPadding - scrollBottom).toFloat()
            } else if (targetViewTop < scrollViewTop) {
                // the branch is where the request can fit in the scroller from a scrolled position when the target
                // view is above the scroll view
                distanceToEnd = (targetViewTop - scrollViewTop).toFloat()
            } else {
                // Already fully visible, so nothing moves.
                distanceToEnd = 0.0f
            }
        }

        // With no movement the callback fires at once, synchronously, instead of after an
        // animation.
        if (distanceToEnd != 0.0f) {
            val values = intArrayOf(
                scrollView.scrollY,
                (scrollView.scrollY.toFloat() + distanceToEnd).toInt()
            )
            // Animates scrollY from its current value by the distance over 250 ms. Each frame
            // hands the integer position to scrollCallback.
            val scrollAnimation = ValueAnimator.ofInt(*values)
            scrollAnimation.duration = 250
            scrollAnimation.addUpdateListener { animation ->
                val y = animation.animatedValue as Int
                scrollCallback.call(y)
            }

            callback?.let {
                // Android also calls onAnimationEnd after a cancel, so the callback runs even if
                // the scroll is interrupted.
                scrollAnimation.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        it.onComplete()
                    }
                })
            }

            scrollAnimation.start()
        } else {
            callback?.onComplete()
        }
    }

    /**
     * Scrolls to bottom of the view
     *
     * @param scrollView the ScrollView
     */
    fun scrollToBottom(scrollView: ScrollView) {
        // post defers the scroll until after the current UI-thread work, such as a pending layout
        // of newly added content.
        scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
    }

    fun scrollToBottom(scrollView: NestedScrollView) {
        scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
    }
}
