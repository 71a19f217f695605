/*
 * Shows a custom layered-image ticket and, after its children are drawn, paints a white four-sided
 * overlay from a slanted top edge down to the bottom of the visible screen. drawSlant stores the
 * slant's two corner heights and invalidates, and every dispatchDraw rebuilds the path from those
 * heights, the current scrollY and screenHeight. setData passes layered-image content to the text
 * and image children, and the image child's color callback becomes this view's background.
 * crashReporter is injected in init, except in edit mode, and setData uses it to report layouts
 * other than layered image.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.ui.databinding.SgeTicketsEventTicketsBackgroundCustomTicketsViewBinding
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import javax.inject.Inject

/**
 * statusBarHeight only goes to the image child as its translation correction, and screenHeight,
 * measured from scrollY, sets where the overlay ends at the bottom.
 */
class EventTicketsBackgroundCustomTicketsView @JvmOverloads constructor(
    context: Context,
    statusBarHeight: Int = 0,
    private val screenHeight: Float = 0f,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var crashReporter: CrashReporter

    private val slantOverlayPath = Path()
    private val slantOverlayPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.WHITE
    }

    private val halfSlantHeight = dpToPx(HALF_SLANT_HEIGHT, context)
    /**
     * Float.MIN_VALUE means no slant has been set yet, and updatePath compares against it exactly;
     * it stays until the first drawSlant call.
     */
    private var slantTopLeftY = Float.MIN_VALUE
    private var slantBottomRightY = 0f

    private val binding = SgeTicketsEventTicketsBackgroundCustomTicketsViewBinding.inflate(layoutInflater(), this).apply {
        customTicketsImageView.layeredImageTranslationYCorrection = statusBarHeight
    }

    init {
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }

        setTransitionGroupCompat(false)

        clipToPadding = false
        clipChildren = false
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so the overlay paints over them.
        super.dispatchDraw(canvas)
        updatePath()
        canvas.drawPath(slantOverlayPath, slantOverlayPaint)
    }

    private fun updatePath() {
        // The path is cleared on every draw, so an early return below draws an empty path and
        // leaves no overlay.
        slantOverlayPath.rewind()

        if (slantTopLeftY == Float.MIN_VALUE) {
            // skip draw because the slant position was not provided yet
            return
        }

        // For example, with scrollY 0, screenHeight 1000 and slantTopLeftY 1200, the slant is off
        // screen and nothing is drawn.
        if (slantTopLeftY > scrollY + screenHeight) {
            // skip draw because we are below the fold
            return
        }

        // The left edge starts at slantTopLeftY and the right edge at slantBottomRightY, so the
        // top edge falls toward the right. For a center of 500 and a half height of 40 px, it goes
        // from 460 on the left to 540 on the right, then down both sides to scrollY +
        // screenHeight.
        slantOverlayPath.moveTo(0f, slantTopLeftY)
        slantOverlayPath.lineTo(0f, scrollY + screenHeight)
        slantOverlayPath.lineTo(width.toFloat(), scrollY + screenHeight)
        slantOverlayPath.lineTo(width.toFloat(), slantBottomRightY)
        slantOverlayPath.close()
    }

    fun setData(data: EventTicketContent, imageLoadFinishedListener: () -> Unit = {}) {
        // A missing layout is ignored without any report.
        when (data.displayInfo?.layout) {
            null -> Unit
            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                binding.largeCardTextView.setData(data)
                binding.customTicketsImageView.setData(data, imageLoadFinishedListener) { backgroundColor ->
                    setBackgroundColor(backgroundColor)
                }
            }
            else -> crashReporter.failsafe(IllegalStateException("this view must only be used for custom tickets"))
        }
    }

    fun drawSlant(slantCenterY: Int) {
        // halfSlantHeight is HALF_SLANT_HEIGHT dp converted to pixels, so the two corners are one
        // SLANT_HEIGHT apart.
        slantTopLeftY = (slantCenterY - halfSlantHeight).toFloat()
        slantBottomRightY = (slantCenterY + halfSlantHeight).toFloat()

        // Invalidating makes dispatchDraw rebuild the path with the new corners.
        invalidate()
    }

    fun slowDownSensorUpdates(ignoreUpdates: Boolean) {
        binding.customTicketsImageView.slowDownSensorUpdates(ignoreUpdates)
    }

    companion object {
        const val VIEW_TAG = "EventTicketsBackgroundCustomTicketsView"
        /**
         * This value is in dp and is converted with dpToPx when the view is built.
         */
        const val HALF_SLANT_HEIGHT = 20
        const val SLANT_HEIGHT = HALF_SLANT_HEIGHT * 2
    }
}
