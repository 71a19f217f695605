/*
 * A NestedScrollView whose user scrolling can be switched off and that can animate to a position.
 * While disabled, both touch hooks return false, so gestures neither scroll it nor get consumed by
 * it. scrollToAnimated still works, because it animates the scrollX and scrollY properties
 * directly.
 */
package com.lantador.videoplayer.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView : NestedScrollView {

    private var isScrollViewEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, defStyle: Int)
            : super(context, attr, defStyle)

    fun enableScrolling() { isScrollViewEnabled = true }
    fun disableScrolling() { isScrollViewEnabled = false }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        if (isScrollViewEnabled) super.onInterceptTouchEvent(ev) else false

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        if (isScrollViewEnabled) super.onTouchEvent(ev) else false

    /**
     * Both axes animate together from their current offsets over 500 ms.
     */
    fun scrollToAnimated(x: Int, y: Int) {
        val animationY = ObjectAnimator.ofInt(this, "scrollY", y)
        val animationX = ObjectAnimator.ofInt(this, "scrollX", x)
        AnimatorSet().apply {
            duration = 500
            playTogether(animationY, animationX)
            start()
        }
    }
}
