/*
 * Draws one of two bitmaps stretched into its bounds and, when a text paint is given, an ellipsis
 * at the bottom-right whose opacity and size follow a progress value. setProgress picks the start
 * bitmap below a threshold taken from the two font sizes and the end bitmap at or above it. The
 * topLeft, width and height setters each rebuild the bounds, and the companion Property objects
 * expose these values, alpha and progress so animators can drive them. copy builds a separate
 * instance with the same bitmaps and the current state.
 */
package com.galrotro.android.ui.widgets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.Property
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.galrotro.android.ui.animation.AnimationUtils

class SwitchDrawable(
    private var startBitmap: Bitmap,
    private val startBitmapSrcBounds: Rect,
    private val startFontSize: Float,
    private val endBitmap: Bitmap,
    private val endBitmapSrcBounds: Rect,
    private val endFontSize: Float,
    textPaint: Paint?
) : Drawable() {

    /**
     * Copying the caller's paint lets draw overwrite colour and size each frame without changing
     * the paint that was passed in.
     */
    private val textPaint = textPaint?.let(::TextPaint)
    /**
     * Original colour and size are kept because draw replaces both on the copied paint every
     * frame.
     */
    private val textColorStart = textPaint?.color
    private val textSizeStart = textPaint?.textSize

    private var currentBitmap: Bitmap = startBitmap
    private var currentBitmapSrcBounds: Rect = startBitmapSrcBounds

    /**
     * Each of these three setters calls updateBounds, so assigning any one of them moves or
     * resizes the drawable at once.
     */
    var topLeft: PointF? = null
        set(value) {
            field = value
            updateBounds()
        }

    var width: Int = 0
        set(width) {
            field = width
            updateBounds()
        }

    var height: Int = 0
        set(height) {
            field = height
            updateBounds()
        }

    /**
     * Filtering and dithering smooth the bitmap when the source rect is scaled into bounds of a
     * different size.
     */
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    /**
     * Example: start 12 and end 18 give 12 / 30 = 0.4, so the end bitmap appears from progress
     * 0.4. If both sizes are 0 the threshold is NaN, every comparison fails, and the start bitmap
     * stays.
     */
    private val switchThreshold = startFontSize / (endFontSize + startFontSize)
    private var progress: Float = 0f

    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(currentBitmap, currentBitmapSrcBounds, bounds, paint)

        if (textPaint != null) {
            // Opacity follows progress, so 0.5 gives alpha 127. This ignores the bitmap paint's
            // alpha.
            textPaint.color = ColorUtils.setAlphaComponent(textColorStart!!, (progress * 255).toInt())
            // The end size scales the start size by the ratio of the source heights, e.g. size 30
            // with heights 40 and 60 ends at 20, with AnimationUtils.lerp giving the value in
            // between.
            textPaint.textSize = AnimationUtils.lerp(textSizeStart!!, textSizeStart * (startBitmapSrcBounds.height().toFloat() / endBitmapSrcBounds.height().toFloat()), progress)

            // The text is placed at the right edge using the paint's alignment, and its baseline
            // sits one descent above the bottom so descenders end at the edge.
            canvas.drawText(
                ELLIPSIS,
                bounds.right.toFloat(),
                bounds.bottom - textPaint.descent(),
                textPaint
            )
        }
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Only the bitmap paint is affected, because the ellipsis takes its alpha from progress in
     * draw.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int {
        return paint.alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getColorFilter(): ColorFilter? {
        return paint.colorFilter
    }

    /**
     * Storing progress also selects the bitmap and source rect that draw uses, then requests a
     * redraw.
     */
    fun setProgress(progress: Float) {
        this.progress = progress

        if (progress >= switchThreshold) {
            currentBitmap = endBitmap
            currentBitmapSrcBounds = endBitmapSrcBounds
        } else {
            currentBitmap = startBitmap
            currentBitmapSrcBounds = startBitmapSrcBounds
        }

        invalidateSelf()
    }

    private fun updateBounds() {
        // A null topLeft places the drawable at 0,0, and fractional coordinates are rounded to
        // whole pixels.
        val left = topLeft?.x?.let { Math.round(it) } ?: 0
        val top = topLeft?.y?.let { Math.round(it) } ?: 0
        setBounds(left, top, left + width, top + height)
    }

    /**
     * The bitmaps are shared, while the rects and the text paint are new objects. The paint copy
     * gets back the saved colour and size, not the values draw last set.
     */
    fun copy(): SwitchDrawable {
        return SwitchDrawable(
            startBitmap,
            Rect(startBitmapSrcBounds),
            startFontSize,
            endBitmap,
            Rect(endBitmapSrcBounds),
            endFontSize,
            textPaint?.let { TextPaint(it).apply { color = textColorStart!!; textSize = textSizeStart!! } }
        ).apply {
            this@apply.topLeft = this@SwitchDrawable.topLeft
            this@apply.width = this@SwitchDrawable.width
            this@apply.height = this@SwitchDrawable.height
            this@apply.alpha = this@SwitchDrawable.alpha
            // This runs after topLeft, width and height, so the copy ends with the source's bounds
            // even if they were set directly through setBounds.
            this@apply.bounds = this@SwitchDrawable.bounds
            this@apply.colorFilter = this@SwitchDrawable.colorFilter
            // This is applied last, so the copy shows the same bitmap and ellipsis state.
            this@apply.setProgress(this@SwitchDrawable.progress)
        }
    }

    companion object {
        private const val ELLIPSIS = "\u2026"

        val TOP_LEFT = object : Property<SwitchDrawable, PointF>(
            PointF::class.java, "topLeft"
        ) {
            override fun set(obj: SwitchDrawable, value: PointF) {
                obj.topLeft = value
            }

            override fun get(obj: SwitchDrawable): PointF? {
                return obj.topLeft
            }
        }

        val WIDTH = object : Property<SwitchDrawable, Int>(Int::class.java, "width") {
            override fun set(obj: SwitchDrawable, value: Int) {
                obj.width = value
            }

            override fun get(obj: SwitchDrawable): Int {
                return obj.width
            }
        }

        val HEIGHT = object : Property<SwitchDrawable, Int>(Int::class.java, "height") {
            override fun set(obj: SwitchDrawable, value: Int) {
                obj.height = value
            }

            override fun get(obj: SwitchDrawable): Int {
                return obj.height
            }
        }

        val ALPHA = object : Property<SwitchDrawable, Int>(Int::class.java, "alpha") {
            override fun set(obj: SwitchDrawable, value: Int) {
                obj.alpha = value
            }

            override fun get(obj: SwitchDrawable): Int {
                return DrawableCompat.getAlpha(obj)
            }
        }

        /**
         * Only set does any work here: get returns 0 whatever the current progress is.
         */
        val PROGRESS = object : Property<SwitchDrawable, Float>(Float::class.java, "progress") {
            override fun set(obj: SwitchDrawable, value: Float) {
                obj.setProgress(value)
            }

            override fun get(obj: SwitchDrawable): Float {
                return 0f
            }
        }
    }
}
