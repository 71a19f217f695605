/*
 * Builds a heart icon from two stacked drawables: a tinted outline and a center whose alpha fades
 * in and out. Setting isTracked plays a shared ValueAnimator forward or backward from its current
 * position. The animator's update listener turns the fraction into the center's alpha and redraws.
 * Assigning progress, and the init block, recompute the outline tint from isTracked and type. draw
 * layers the two parts in an order that depends on type.
 */
package com.galrotro.android.ui.drawable

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.playBackwardFromCurrentPosition
import com.galrotro.android.ui.animation.playForwardFromCurrentPosition
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.view.extensions.tintCompat
import com.galrotro.kotlin.extensions.toBit

import kotlin.properties.Delegates

internal class TrackingHeartDrawable @JvmOverloads constructor(
    private val context: Context,
    val type: Type = Type.OUTLINE_BLACK,
    private val sizeInDp: Int = 24,
    isTracked: Boolean = false,
    initialProgress: Float = 0f
) : Drawable() {

    enum class Type {
        OUTLINE_WHITE,
        OUTLINE_BLACK,
        FILLED
    }

    /**
     * mutate() keeps tint changes from reaching other users of the same resource. SRC_IN keeps the
     * icon's shape and replaces its color with the tint.
     */
    private val outlineDrawable = AppCompatResources.getDrawable(context, R.drawable.sg_ic_tracking_heart_outline)!!
        .mutate()
        .let { DrawableCompat.wrap(it) }
        .apply { DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN) }
    private val centerDrawable = AppCompatResources.getDrawable(context, R.drawable.sg_ic_tracking_heart_center)!!
        .mutate()
        .let { DrawableCompat.wrap(it) }
        .apply { DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN) }

    /**
     * Theme colors are resolved once at construction and are not read again.
     */
    private val colorActionPrimary: Int = context.getThemeColorCompat(R.attr.sgColorIconPrimary)
    private val colorActionAltPrimary: Int = context.getThemeColorCompat(R.attr.sgColorIconPrimaryAlt)
    private val colorActionFavoriteHighlighted: Int = context.getThemeColorCompat(R.attr.sgColorIconSpecialHover)
    private val colorActionFavorite: Int = context.getThemeColorCompat(R.attr.sgColorIconSpecial)

    internal val reversibleTrackAnimation = ValueAnimator
        .ofFloat(0f, 1f)
        .setDuration(context.resources.getInteger(R.integer.sg_animation_duration_fast).toLong())
        .apply {
            // Places the animator at a play time derived from the initial isTracked, clamped into
            // 0..duration, so later forward or backward plays start from the matching end.
            currentPlayTime = (isTracked.toBit() * duration).coerceIn(0..duration)
            // Maps the animated fraction to center alpha: 0 means hidden and 1 means fully opaque.
            addUpdateListener { valueAnimator ->
                centerDrawable.alpha = (valueAnimator.animatedFraction).toAlphaInt()
                invalidateSelf()
            }
        }

    /**
     * The callback runs on every assignment, even one that repeats the current value. It does not
     * retint the outline; that happens only through onTransitionProgressChange.
     */
    var isTracked: Boolean by Delegates.observable(isTracked) { _, _, newValue ->
        if (newValue) {
            reversibleTrackAnimation.playForwardFromCurrentPosition()
        } else {
            reversibleTrackAnimation.playBackwardFromCurrentPosition()
        }
    }

    /**
     * Any assignment, whatever the value, recomputes the outline tint.
     */
    var progress: Float by Delegates.observable(initialProgress) { _, _, _ ->
        onTransitionProgressChange()
    }

    init {
        onTransitionProgressChange()
        // Sets the starting alpha directly, because the update listener has not fired yet.
        centerDrawable.alpha = (isTracked.toBit() * 255f).toAlphaInt()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Bounds of 1 px or less are ignored, so the child drawables keep their previous bounds.
        if (bounds.width() > 1 && bounds.height() > 1) {
            outlineDrawable.let {
                it.setBounds(bounds)
            }
            centerDrawable.let {
                it.setBounds(bounds)
            }
        }
    }

    override fun draw(canvas: Canvas) {
        // Outline types draw the center first, with the outline on top. FILLED draws the center
        // over the outline.
        when (type) {
            Type.OUTLINE_BLACK,
            Type.OUTLINE_WHITE -> {
                drawCenter(canvas)
                outlineDrawable.draw(canvas)
            }

            Type.FILLED -> {
                outlineDrawable.draw(canvas)
                drawCenter(canvas)
            }
        }
    }

    /**
     * The center's alpha is overwritten by the next animation update.
     */
    override fun setAlpha(alpha: Int) {
        outlineDrawable.alpha = alpha
        centerDrawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // do nothing
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Width and height are both sizeInDp, so the intrinsic size is square.
     */
    override fun getIntrinsicWidth(): Int = sizeInDp.dpToPx(context)

    override fun getIntrinsicHeight(): Int = sizeInDp.dpToPx(context)

    internal fun onTransitionProgressChange() {
        // A tracked heart always takes the favorite color. Otherwise the color depends on type,
        // and OUTLINE_BLACK and FILLED share the primary color.
        val color = if (isTracked) {
            colorActionFavorite
        } else {
            when (type) {
                Type.OUTLINE_BLACK -> {
                    colorActionPrimary
                }

                Type.FILLED -> {
                    colorActionPrimary
                }

                Type.OUTLINE_WHITE -> {
                    colorActionAltPrimary
                }
            }
        }

        setOutlineColor(color)
        invalidateSelf()
    }

    /**
     * This initializer runs after the init block, so the color cached there is reset to 0. The
     * next nonzero color passed to setOutlineColor then retints.
     */
    private var currentColor: Int = 0

    private fun setOutlineColor(
        @ColorInt color: Int
    ) {
        // Skips retinting when the color has not changed.
        if (this.currentColor != color) {
            this.currentColor = color

            outlineDrawable.tintCompat(color)
        }
    }

    private fun drawCenter(canvas: Canvas) {
        centerDrawable.draw(canvas)
    }

    // Scales to an alpha value and clamps it to 0..255
    private fun Float.toAlphaInt(): Int {
        // For example, 0.5 gives 127, and anything above 1 clamps to 255.
        return (255 * this).toInt().coerceIn(0..255)
    }
}
