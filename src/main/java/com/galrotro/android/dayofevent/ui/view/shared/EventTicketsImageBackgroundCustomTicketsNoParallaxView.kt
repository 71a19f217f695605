/*
 * Shows a header banner for layered-image tickets, scaling and shifting the loaded bitmap with an
 * image matrix. setData stores the finish listener, resets the background, then waits for the
 * pre-draw pass so sizes are measured before it clears the image, loads the image, or reports an
 * unsupported layout. loadImage requests a bitmap wider than the view and, on success, applies the
 * header color, builds the matrix from the bitmap's real size and shows it. The stored listener
 * runs after a load succeeds, after it fails, and when the image is cleared. The pending request
 * is disposed before each new load, on empty data and on detach.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.image.core.SgImageLoader.RequestLoader.Companion.into
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.java.util.toColorIntOrNull
import javax.inject.Inject
import kotlin.math.abs

/**
 * The custom tickets header banner image view.
 */
public open class EventTicketsImageBackgroundCustomTicketsNoParallaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var imageLoader: SgImageLoader

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory

    /**
     * Kept so a pending load can be cancelled before it can replace a newer image.
     */
    private var imageRequest: SgImageLoader.Disposable? = null
    /**
     * Reused for every update and reset first, so transforms never stack up.
     */
    protected val transformationMatrix: Matrix = Matrix()

    private var imageLoadFinishedListener: () -> Unit = {}

    init {
        context.getViewInjector().inject(this)
        // Without MATRIX the imageMatrix set after loading would be ignored.
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * @param sourceWidth the source bitmap width we want to scale
     * @param sourceHeight the source bitmap height we want to scale
     */
    protected fun updateMatrixScaleAndTranslation(sourceWidth: Int, sourceHeight: Int) {
        val scaledImageWidth = getScaledImageWidth().toFloat()
        transformationMatrix.reset()

        // Scale factor is taken from the width only
        // values above 1 scale up
        // 0 to 1 scales down
        val scaleWidth = scaledImageWidth / sourceWidth
        // Example: on a 1000 px view the scaled width is 1200, and a 1200 px wide bitmap gets a
        // scale of 1.0.
        val scaleHeight = scaleWidth

        // scale the image up to the width
        transformationMatrix.postScale(scaleWidth, scaleHeight)

        // Translate the image on the X, so it's centered
        // Translate the image on the Y by the distance between a third of the drawn height and half the header height
        val dx = -abs((this.width - scaledImageWidth) / 2)

        val heightRatio: Float = ResourcesCompat.getFloat(context.resources, R.dimen.sg_event_tickets_header_width_height_ratio)
        // Half the header height. With a ratio of 0.5 and a width of 1000, the integer result is
        // 250.
        val relativeDxInPixels = (this.width * heightRatio).toInt() / 2
        val totalDrawHeight: Float = (sourceHeight * scaleWidth)
        val singleBottomPartAspectHeight: Float = totalDrawHeight / 3f

        // With a 600 px drawn height, 200 - 250 gives -50 plus the correction. Without the
        // correction the shift is never downward.
        val dy = -abs(singleBottomPartAspectHeight - relativeDxInPixels) + layeredImageTranslationYCorrection

        transformationMatrix.postTranslate(dx, dy)
    }

    public fun setData(
        data: EventTicketContent?,
        imageLoadFinishedListener: () -> Unit = {},
        backgroundColorOnSuccessListener: (Int) -> Unit = {}
    ) {
        this.imageLoadFinishedListener = imageLoadFinishedListener

        val displayInfo = data?.displayInfo
        setBackgroundResource(R.drawable.sg_empty_background)

        // Defers the work until width and measuredWidth are set. Before layout they would be 0.
        doOnPreDraw {
            val layout = displayInfo?.layout
            when {
                // Covers both null data and data without a layout.
                layout == null -> {
                    // no data, onSuccessListener will never be called, remove image
                    imageRequest?.dispose()
                    setImageDrawable(null)
                    onImageLoadFinished()
                }

                layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                    // displayInfo is non-null here because its layout is.
                    loadImage(displayInfo!!, backgroundColorOnSuccessListener)
                }

                else -> {
                    // The finish listener is not invoked in this branch.
                    crashReporter.failsafe(IllegalStateException("this view should only be used for custom tickets"))
                }
            }
        }
    }

    protected fun onImageLoadFinished() {
        imageLoadFinishedListener.invoke()
    }

    /**
     * Width of the loaded image, wider than the measured width of the view
     */
    open fun getScaledImageWidth(): Int {
        // For example, 1000 px measured gives 1200.
        return (measuredWidth * WIDTH_MULTIPLIER).toInt()
    }

    open fun loadImage(
        displayInfo: EventTicketDisplayInfoProvider,
        backgroundColorOnSuccessListener: (Int) -> Unit
    ) {
        val scaledImageWidth = getScaledImageWidth()

        // Cancels any previous load before starting a new one.
        imageRequest?.dispose()

        val imageUrl = displayInfo.images.urlForType(context, HeaderImageType.FlattenedLayeredImage)

        imageRequest = imageLoader
            .load(imageUrl)
            .resize(scaledImageWidth, (scaledImageWidth / IMAGE_ASPECT_RATIO).toInt())
            .into(
                onSuccess = { bitmap: Bitmap ->
                    setBackgroundColorOnImageLoadSuccess(displayInfo, backgroundColorOnSuccessListener)

                    updateMatrixScaleAndTranslation(bitmap.width, bitmap.height)
                    imageMatrix = transformationMatrix
                    setImageBitmap(bitmap)

                    onImageLoadFinished()
                },
                onFailure = {
                    onImageLoadFinished()
                }
            )
    }

    override fun onDetachedFromWindow() {
        imageRequest?.dispose()
        super.onDetachedFromWindow()
    }

    protected fun setBackgroundColorOnImageLoadSuccess(displayInfo: EventTicketDisplayInfoProvider, backgroundColorOnSuccessListener: (Int) -> Unit) {
        // Falls back to black when the header color does not convert to a color int.
        val bgColor = displayInfo.colors.headerBackground.toColorIntOrNull() ?: Color.BLACK
        setBackgroundColor(bgColor)
        backgroundColorOnSuccessListener.invoke(bgColor)
    }

    /**
     * Added to dy only on the next matrix update. Setting it does not redraw on its own.
     */
    var layeredImageTranslationYCorrection: Int = 0

    companion object {
        /**
         * Used as a width-to-height divisor for the requested image size.
         */
        private const val IMAGE_ASPECT_RATIO: Double = 0.5
        const val WIDTH_MULTIPLIER: Float = 1.2f
    }
}
