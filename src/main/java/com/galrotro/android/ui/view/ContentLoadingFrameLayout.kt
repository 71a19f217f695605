/*
 * Shows or hides its content only after a 500 ms delay, then fades the view's alpha instead of
 * switching at once. show and hide each cancel the other's pending runnable, and the posted flags
 * stop repeated calls from queuing duplicates. The dismissed flag lets a pending show see that
 * hide was called after it. animateAlpha makes a GONE view visible at alpha 0 before fading, and
 * makes it GONE again when a fade ends at 0. Detaching from the window drops both pending
 * runnables and resets the flags.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import com.galrotro.android.ui.animation.AnimationUtils

class ContentLoadingFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var dismissed = false
    private var postedHide = false
    private var postedShow = false

    private var animatorCurrent: ViewPropertyAnimatorCompat? = null
    private val delayedHide = Runnable {
        postedHide = false
        animateAlpha(0f)
        listener?.onHidden()
    }
    private val delayedShow = Runnable {
        postedShow = false
        // A show that fires after a later hide() must not fade the view back in.
        if (!dismissed) {
            animateAlpha(maxAlpha)
            listener?.onShown()
        }
    }

    private var listener: VisibilityListener? = null

    private var maxAlpha: Float = 1.0f

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks()
        postedHide = false
        postedShow = false
    }

    private fun removeCallbacks() {
        removeCallbacks(delayedHide)
        removeCallbacks(delayedShow)
    }

    fun hide() {
        dismissed = true
        postedShow = false
        removeCallbacks(delayedShow)
        if (!postedHide) {
            postDelayed(delayedHide, MIN_DELAY_MS.toLong())
            postedHide = true
        }
    }

    fun show() {
        dismissed = false
        postedHide = false
        removeCallbacks(delayedHide)
        if (!postedShow) {
            postDelayed(delayedShow, MIN_DELAY_MS.toLong())
            postedShow = true
        }
    }

    fun isVisible(): Boolean {
        // True while the view is VISIBLE, and also whenever show was the last request, even before
        // its delayed fade-in has run.
        return visibility == View.VISIBLE || !dismissed
    }

    private fun animateAlpha(targetAlpha: Float) {
        AnimationUtils.cancel(animatorCurrent)
        if (visibility == View.GONE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animatorCurrent = ViewCompat.animate(this).alpha(targetAlpha)
            .withEndAction {
                // A fade that ends at zero leaves the view GONE, so it takes no layout space until
                // the next fade makes it VISIBLE.
                if (alpha == 0f) {
                    visibility = View.GONE
                }
            }.withLayer()
            .also { it.start() }
    }

    fun setListener(listener: VisibilityListener?) {
        this.listener = listener
    }

    /**
     * The value is read when the delayed show runs, so it also applies to a fade-in that is
     * already pending.
     */
    fun setMaxAlpha(maxAlpha: Float) {
        this.maxAlpha = maxAlpha
    }

    interface VisibilityListener {
        fun onShown()

        fun onHidden()
    }

    companion object {
        private const val MIN_SHOW_TIME_MS = 500 // ms
        private const val MIN_DELAY_MS = 500 // ms
    }
}
