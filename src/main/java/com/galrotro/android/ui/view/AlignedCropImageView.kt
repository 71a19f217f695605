/*
 * Scales a drawable through the image matrix so that, once it is larger than the view in either
 * direction, it covers the view, then shifts it to the edge or centre named by the gravity
 * attribute. setGravity stores the gravity in absolute form and asks for a new layout, and
 * setFrame rebuilds the matrix each time the view's bounds are set.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat

class AlignedCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var gravity = Gravity.CENTER

    init {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                intArrayOf(android.R.attr.gravity),
            )

        // Reads the first entry of the requested attribute array, android gravity, with CENTER
        // when it is absent.
        setGravity(typedArray.getInt(0, Gravity.CENTER))
        typedArray.recycle()
        scaleType = ScaleType.MATRIX
    }

    fun setGravity(gravity: Int) {
        // Turns relative values such as START into LEFT or RIGHT for the current layout direction,
        // so setFrame can match them against absolute constants.
        this.gravity =
            GravityCompat.getAbsoluteGravity(
                gravity,
                context.resources.configuration.layoutDirection,
            )
        if (ViewCompat.isLaidOut(this)) requestLayout()
    }

    override fun setFrame(
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ): Boolean {
        val currentDrawable = drawable
        if (currentDrawable != null) {
            val dw = r - l
            val dh = b - t
            val intrinsicWidth = currentDrawable.intrinsicWidth
            val intrinsicHeight = currentDrawable.intrinsicHeight

            val heightRatio: Float
            val widthRatio: Float
            // If the drawable is at least as large as the view on both axes it stays unscaled and
            // is cropped.
            if (dw <= intrinsicWidth && dh <= intrinsicHeight) {
                heightRatio = 1.0f
                widthRatio = 1.0f
            } else {
                heightRatio = dw.toFloat() / intrinsicWidth
                widthRatio = dh.toFloat() / intrinsicHeight
            }
            // The larger ratio makes the image cover the view; e.g. view 200x100 and drawable
            // 100x100 give ratios 2 and 1, scale 2, a 200x200 image.
            val scale = heightRatio.coerceAtLeast(widthRatio)
            val intrinsicScaledWidth = intrinsicWidth * scale
            val intrinsicScaledHeight = intrinsicHeight * scale

            val matrix = imageMatrix

            matrix.setScale(scale, scale, 0f, 0f)

            // For the 200x200 example, CENTER shifts it by (0, -50) and BOTTOM by (0, -100);
            // combined values such as TOP with LEFT match no branch, leaving the image at the
            // top-left.
            when (gravity) {
                Gravity.LEFT ->
                    matrix.postTranslate(
                        0f,
                        (dh - intrinsicScaledHeight) / 2,
                    )

                Gravity.RIGHT ->
                    matrix.postTranslate(
                        dw - intrinsicScaledWidth,
                        (dh - intrinsicScaledHeight) / 2,
                    )

                Gravity.TOP ->
                    matrix.postTranslate(
                        (dw - intrinsicScaledWidth) / 2,
                        0f,
                    )

                Gravity.BOTTOM ->
                    matrix.postTranslate(
                        (dw - intrinsicScaledWidth) / 2,
                        dh - intrinsicScaledHeight,
                    )

                Gravity.CENTER ->
                    matrix.postTranslate(
                        (dw - intrinsicScaledWidth) / 2,
                        (dh - intrinsicScaledHeight) / 2,
                    )
            }
            imageMatrix = matrix
        }
        // The matrix is set from the new bounds before the frame itself changes.
        return super.setFrame(l, t, r, b)
    }
}
