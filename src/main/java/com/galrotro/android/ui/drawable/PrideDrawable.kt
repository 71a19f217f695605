/*
 * Draws six colored horizontal stripes, tilted to follow the bounds' diagonal, that sweep in from
 * the left and right edges and meet in the middle as an animation runs. onBoundsChange fills in
 * the diagonal length and rotation angle. startAnimation moves fractionValue from 0 to 1 and
 * invalidates on each frame. draw reads these three fields on every frame, and each stripe lags
 * the one above it by a fixed fraction, so the stripes close in a cascade.
 */
package com.galrotro.android.ui.drawable

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.atan
import kotlin.math.hypot

class PrideDrawable(
    val duration: Long = 2000,
) : Drawable() {

    /**
     * Degrees passed to Canvas.rotate; it stays 0 until onBoundsChange runs.
     */
    private var angle: Float = 0f
    private var fractionValue = 0f
    /**
     * Each stripe band is this tall in total, so the rotated band still covers the corners of the
     * bounds.
     */
    private var hypotenuse = 0f

    private val red = Paint().apply {
        color = Color.rgb(231, 0, 0)
    }
    private val orange = Paint().apply {
        color = Color.rgb(255, 140, 0)
    }
    private val yellow = Paint().apply {
        color = Color.rgb(255, 239, 0)
    }
    private val green = Paint().apply {
        color = Color.rgb(0, 129, 31)
    }
    private val blue = Paint().apply {
        color = Color.rgb(0, 68, 255)
    }
    private val purple = Paint().apply {
        color = Color.rgb(118, 0, 137)
    }
    private val colors = arrayOf(red, orange, yellow, green, blue, purple)

    /**
     * Start the animation from left to right.
     *
     * @param onEnd Method will be called when animation has finished.
     */
    fun startAnimation(onEnd: () -> Unit) {
        // Each call builds its own animator; two calls made close together both write
        // fractionValue.
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration)
        animator.addUpdateListener {
            fractionValue = it.animatedFraction
            invalidateSelf()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            // Android also calls onAnimationEnd after a cancel, so onEnd runs in that case too.
            override fun onAnimationEnd(animator: Animator) {
                onEnd()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }

    override fun draw(canvas: Canvas) {
        // With bounds (0,0,300,400), hypotenuse is 500 and each stripe is about 83.3 tall.
        val stripeHeight = hypotenuse / colors.size
        val left = bounds.left.toFloat() - bounds.width() / 2
        val width = bounds.width().toFloat()

        // Save the current canvas so the rotation can be undone afterwards
        canvas.save()

        // Rotate the drawing around the canvas center
        canvas.rotate(angle, canvas.width / 2f, canvas.height / 2f)

        // For every stripe draw two rectangles, one before the bar and one after.
        colors.forEachIndexed { index, color ->
            val top =
                bounds.top.toFloat() + stripeHeight * index.toFloat() - (hypotenuse - bounds.height()) / 2
            // Each stripe starts 0.05 of the animation later than the one above it.
            val fractionPerStripe = 0.05f
            // At fractionValue 0.3, stripe 2 gets start 0.2 and stripe 5 gets 0.0; values below
            // zero are clamped to 0 on the next line.
            val start = fractionValue - index.toFloat() * fractionPerStripe
            // Doubling means a stripe is fully closed once its start reaches 0.5 (2 × 0.5 = 1).
            val fraction = (2 * start.coerceAtLeast(0f)).coerceAtMost(width)
            // The left piece runs from far off-canvas to left + width * fraction, so at fraction 0
            // it stops at left.
            canvas.drawRect(
                left - 100000f,
                top,
                left + width * fraction,
                top + stripeHeight,
                color
            )
            // At fraction 0 the right piece begins at left + 2·width. At fraction 1 it begins at
            // left + width, exactly where the left piece ends, so the stripe closes.
            canvas.drawRect(
                left + width + width * (1 - fraction),
                top,
                bounds.right + width / 2 + 100000f,
                top + stripeHeight,
                color
            )
        }

        // Restore the canvas to the state before rotation
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        // Not implemented
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Not implemented
    }

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    override fun onBoundsChange(bounds: Rect) {
        // For bounds (0,0,300,400) this gives 500. It uses right and bottom, so it measures from
        // the canvas origin.
        hypotenuse = hypot(bounds.right.toDouble(), bounds.bottom.toDouble()).toFloat()
        // For 300×400, atan(0.75) ≈ 36.87°, giving 323.13°, which tilts the stripes
        // counterclockwise. A zero height makes the ratio infinite, so the angle is 270°.
        angle = 360f - Math.toDegrees(atan(bounds.width().toDouble() / bounds.height()))
            .toFloat()
    }
}
