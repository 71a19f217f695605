/*
 * Shows a floating tip view in its own window, added through the activity's WindowManager and
 * placed next to an anchor view by a Gravity value. A companion show creates an instance, which
 * registers a lifecycle observer and anchor listeners, computes placement and then adds the view
 * with a fade-in. Layout changes in the anchor's root and re-attachment of the anchor recompute
 * the position and update the window. A click (by default), close() or ON_PAUSE tears everything
 * down and nulls the state, after which every internal method returns early.
 */
package com.belrelia.sdk.ui.template

import android.app.Activity
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.belrelia.sdk.ui.base.utils.ext.inflate

class AXSTipsPopup private constructor() : LifecycleObserver {
    /**
     * A non-null content marks the popup as showing; each internal method checks it first.
     */
    private var content: View? = null
    private var displayInfo: DisplayInfo? = null

    private var windowManager: WindowManager? = null
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * With TOP|LEFT gravity, x and y are absolute from the window's top-left. NOT_FOCUSABLE and
     * NOT_TOUCH_MODAL let touches outside the tip reach the activity beneath.
     */
    private val windowLayoutParams = WindowManager.LayoutParams().apply {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        gravity = Gravity.TOP or Gravity.LEFT
        flags =
            WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        format = PixelFormat.TRANSLUCENT
    }

    /**
     * Placement is resolved before showInternal, so the view is added to the window already in
     * position.
     */
    private fun show(
        activity: Activity,
        lifecycleOwner: LifecycleOwner?,
        content: View,
        anchor: View,
        gravity: Int,
        xOffset: Float = 0f,
        yOffset: Float = 0f,
        onClick: ((AXSTipsPopup) -> Unit)? = null
    ): AXSTipsPopup {
        displayInfo = DisplayInfo(anchor, gravity, xOffset, yOffset)
        this.content = content

        // clear bounds
        content.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        content.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // A given onClick replaces the default close, because invoke returns non-null Unit; the
        // popup then stays open unless the callback closes it.
        content.setOnClickListener {
            onClick?.invoke(this) ?: close()
        }

        // A null owner means nothing closes the popup on pause.
        lifecycleOwner?.lifecycle?.addObserver(this)
        this.lifecycleOwner = lifecycleOwner

        windowManager = activity.windowManager
        // Any layout pass of the anchor's root re-runs placement, which keeps the tip attached to
        // a moving anchor.
        anchor.rootView.addOnLayoutChangeListener(layoutChangeListener)
        anchor.addOnAttachStateChangeListener(attachChangeListener)

        resolvePlacement()
        showInternal()

        return this
    }

    fun close() {
        closeInternal()
    }

    /**
     * Measuring with AT_MOST root sizes caps the content at the root's dimensions. The position is
     * the anchor's window location plus the gravity offset plus the user offsets, which toInt
     * truncates toward zero (1.7 becomes 1).
     */
    private fun resolvePlacement() {
        val content = content ?: return
        val displayInfo = displayInfo ?: return

        val location = IntArray(2)
        val anchor = displayInfo.anchor

        content.measure(
            View.MeasureSpec.makeMeasureSpec(anchor.rootView.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(anchor.rootView.height, View.MeasureSpec.AT_MOST),
        )

        anchor.getLocationInWindow(location)

        // apply gravity to calculate the offset
        resolveGravityOffset(content, anchor, displayInfo.gravity, location)

        windowLayoutParams.apply {
            x = displayInfo.xOffset.toInt() + location[0]
            y = displayInfo.yOffset.toInt() + location[1]
        }
    }

    /**
     * Anchor 100x40, content 60x20, TOP|CENTER_HORIZONTAL: outRect is (-60,-20,160,60), so
     * rect.left = -60 + (220-60)/2 = 20 and rect.top = -20. The content then sits directly above
     * the anchor, centred on it. The layout direction lets START/END resolve correctly.
     */
    private fun resolveGravityOffset(content: View, anchor: View, gravity: Int, output: IntArray) {
        // create an out-bounds rect to calculate the gravity offset
        val outRect = Rect(
            -content.measuredWidth,
            -content.measuredHeight,
            anchor.width + content.measuredWidth,
            anchor.height + content.measuredHeight
        )

        val rect = Rect()
        Gravity.apply(
            gravity,
            content.measuredWidth,
            content.measuredHeight,
            outRect,
            rect,
            content.layoutDirection
        )

        output[0] = output[0] + rect.left
        output[1] = output[1] + rect.top
    }

    /**
     * Closing here also removes this observer, so it fires at most once per popup.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        closeInternal()
    }

    private fun updateInternal() {
        val content = content ?: return

        resolvePlacement()

        windowManager?.updateViewLayout(content, windowLayoutParams)
    }

    private fun showInternal() {
        val content = content ?: return

        windowManager?.addView(content, windowLayoutParams)
        // The view starts transparent and fades to full opacity after being added.
        content.alpha = 0f
        content.animate().alpha(1f)
    }

    private fun closeInternal() {
        val content = content ?: return

        // Listeners are removed before the view so no update runs against a removed window.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null

        displayInfo?.anchor?.rootView?.removeOnLayoutChangeListener(layoutChangeListener)
        displayInfo?.anchor?.removeOnAttachStateChangeListener(attachChangeListener)

        // removeView failures, such as a view no longer attached, are caught so the state below is
        // still cleared.
        try {
            windowManager?.removeView(content)
        } catch (ex: Exception) {
        }

        // Clearing these makes a second close, or a late listener call, a no-op.
        this.content = null
        this.displayInfo = null
    }

    private data class DisplayInfo(val anchor: View, val gravity: Int, val xOffset: Float, val yOffset: Float)

    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        updateInternal()
    }

    private val attachChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            updateInternal()
        }

        // Detaching does nothing; only re-attachment repositions the tip.
        override fun onViewDetachedFromWindow(v: View) {
        }
    }

    /**
     * Each overload builds a new instance. Activity overloads use the activity as lifecycle owner,
     * while fragment overloads use the fragment and take the window from its activity.
     */
    companion object {
        fun show(
            activity: FragmentActivity,
            content: View,
            anchor: View,
            gravity: Int,
            xOffset: Float = 0f,
            yOffset: Float = 0f,
            onClick: ((AXSTipsPopup) -> Unit)? = null
        ) = AXSTipsPopup().show(activity, activity, content, anchor, gravity, xOffset, yOffset, onClick)

        fun show(
            fragment: Fragment,
            content: View,
            anchor: View,
            gravity: Int,
            xOffset: Float = 0f,
            yOffset: Float = 0f,
            onClick: ((AXSTipsPopup) -> Unit)? = null
        ) = AXSTipsPopup().show(
            fragment.requireActivity(), fragment, content, anchor, gravity, xOffset, yOffset, onClick
        )

        fun show(
            activity: FragmentActivity,
            contentId: Int,
            anchor: View,
            gravity: Int,
            xOffset: Float = 0f,
            yOffset: Float = 0f,
            onClick: ((AXSTipsPopup) -> Unit)? = null
        ) =
            AXSTipsPopup().show(
                activity,
                activity,
                activity.inflate(contentId),
                anchor,
                gravity,
                xOffset,
                yOffset,
                onClick
            )

        fun show(
            fragment: Fragment,
            contentId: Int,
            anchor: View,
            gravity: Int,
            xOffset: Float = 0f,
            yOffset: Float = 0f,
            onClick: ((AXSTipsPopup) -> Unit)? = null
        ) = AXSTipsPopup().show(
            fragment.requireActivity(),
            fragment,
            fragment.inflate(contentId),
            anchor,
            gravity,
            xOffset,
            yOffset,
            onClick
        )
    }
}
