/*
 * Lets the owner decide, per touch event, whether this layout takes a gesture away from its
 * children: onInterceptTouchEvent delegates to a lambda set through setOnInterceptTouchEvent.
 */
package com.lantador.videoplayer.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Customized ConstraintLayout with onInterceptTouchEvent Override
 */
class CustomConstraintLayout : ConstraintLayout {

    private var interceptLambda: ((MotionEvent) -> Boolean)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, defStyle: Int)
        : super(context, attr, defStyle)

    fun setOnInterceptTouchEvent(block: (MotionEvent) -> Boolean) {
        interceptLambda = block
    }

    /**
     * With no lambda set it returns false, so children keep receiving touches as usual.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = interceptLambda?.invoke(ev) ?: false
}
