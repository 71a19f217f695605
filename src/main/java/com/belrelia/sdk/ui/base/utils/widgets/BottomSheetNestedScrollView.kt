/*
 * A NestedScrollView that remembers when it intercepted a touch event and, on the next
 * onTouchEvent, stops and restarts vertical nested scrolling so a fresh nested scroll chain begins
 * for that gesture.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.view.MotionEvent
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView

class BottomSheetNestedScrollView : NestedScrollView {
    private var needRestartNestedScroll: Boolean = false

    constructor(context: android.content.Context) : super(context)
    constructor(context: android.content.Context, attrs: android.util.AttributeSet?) : super(context, attrs)
    constructor(context: android.content.Context, attrs: android.util.AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(ev: android.view.MotionEvent): Boolean {
        // Restart the nested scroll after an intercepted gesture so the parent sheet receives it again
        if (isNestedScrollingEnabled && needRestartNestedScroll) {
            // Stopping first ends the current chain, so the start call opens a new touch-type
            // vertical one.
            stopNestedScroll()
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            // Cleared so the restart happens once per interception.
            needRestartNestedScroll = false
        }
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Every intercept call overwrites the flag, so a later non-intercepted event clears it.
        needRestartNestedScroll = super.onInterceptTouchEvent(ev)
        return needRestartNestedScroll
    }
}
