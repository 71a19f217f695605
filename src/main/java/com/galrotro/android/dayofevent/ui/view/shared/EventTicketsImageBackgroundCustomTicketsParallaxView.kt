/*
 * Draws a ticket header background that stacks several image layers and shifts each one by its own
 * amount as two-axis sensor values change, giving a parallax effect. Layers are used only when the
 * device supports the sensors and shouldDisplayLayeredImages agrees; otherwise loading is handed
 * to the parent's single-image path. loadImage resets state, gives each layer an offset and an [x,
 * y] translation slot, then loads all layers in parallel. Drawing of layers is turned on only once
 * every slot holds a bitmap. The sensor stream is opened on attach and closed on detach, and each
 * update rewrites the translations that onDraw reads.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.core.graphics.withTranslation
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.api.model.core.LayeredImage
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.dayofevent.ui.view.shouldDisplayLayeredImages
import com.galrotro.android.sensor.TranslationUpdater
import com.galrotro.android.ui.utilities.dpToPx
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.math.absoluteValue
import rx.Observable
import rx.Subscription

/**
 * A custom view that displays the background image of the ticket on the ticket detail view's header
 *
 * If a [LayeredImage] is provided in the [EventTicketDisplayInfoProvider], a parallax
 * effect will occur between each of the layers based on motion detected from the device's sensors,
 * if available.
 *
 * Otherwise, it will behave exactly like [EventTicketsImageBackgroundCustomTicketsNoParallaxView]
 *
 */
class EventTicketsImageBackgroundCustomTicketsParallaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EventTicketsImageBackgroundCustomTicketsNoParallaxView(context, attrs, defStyleAttr) {

    /**
     * Both onAttachedToWindow and loadImage read this, and init injects it only outside edit mode.
     */
    @Inject
    lateinit var sensorTranslationUpdater: TranslationUpdater

    /**
     * Held so that re-registering and detaching can cancel the running sensor stream; it is null
     * until the first attach.
     */
    private var sensorUpdatesSubscription: Subscription? = null
    /**
     * Cancelled at the start of each loadImage so a slow layer from an earlier load can't be
     * written into the new layer array.
     */
    private var layerLoadSubscription: Subscription? = null

    /**
     * Set by onMeasure to 1.2 times the offered width, so 1000px offered gives 1200; it is zero
     * before the first measure.
     */
    private var intendedWidth: Int = 0
    private val interpolator = DecelerateInterpolator()

    /**
     * Layer i may move up to i times this many pixels; at 10dp on a density-2 screen, layer 3
     * moves up to 60px. The perLayerParallax attribute overrides it.
     */
    private var perLayerParallaxOffsetIncrement: Int = DEFAULT_PARALLAX_OFFSET_PER_LAYER_DP.dpToPx(context)

    /**
     * One slot per layer, in the order of the layers list; a slot stays null until that layer's
     * bitmap arrives.
     */
    private var sourceImages: Array<Bitmap?> = emptyArray()
    private var translations: Array<FloatArray> = emptyArray()
    /**
     * Maps a layer index to its largest offset in pixels, which updateTranslations scales by the
     * sensor reading.
     */
    private val childIndexToOffsetMap = mutableMapOf<Int, Float>()

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.EventTicketsImageBackgroundCustomTicketsParallaxView
        ).apply {

            // The value computed from the default dp above serves as the fallback when the
            // attribute is absent.
            perLayerParallaxOffsetIncrement =
                getDimensionPixelSize(
                    R.styleable.EventTicketsImageBackgroundCustomTicketsParallaxView_perLayerParallax,
                    perLayerParallaxOffsetIncrement
                )
            recycle()
        }

        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }
    }

    override fun getScaledImageWidth(): Int {
        return intendedWidth
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Measure wider than the available space so the layers have room to shift
        intendedWidth = (MeasureSpec.getSize(widthMeasureSpec) * 1.2F).toInt()

        // EXACTLY makes the parent measure at the widened width whatever mode was offered, so
        // shifted layers still cover the visible area.
        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
            intendedWidth,
            MeasureSpec.EXACTLY
        )

        super.onMeasure(
            newWidthMeasureSpec,
            heightMeasureSpec
        )
    }

    /**
     * Gates onDraw: it is cleared when a load starts and set only when every layer slot is filled.
     */
    private val areAllImagesLoaded = AtomicBoolean(false)
    private val layeredImagePaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        isFilterBitmap = true
    }

    override fun onDraw(canvas: Canvas) {
        // The parent's content is drawn first, so the layers appear on top of it.
        super.onDraw(canvas)

        if (areAllImagesLoaded.get()) {
            // Layers are drawn in index order, so index 0 lies at the bottom and has zero offset,
            // and higher layers lie above with larger offsets.
            sourceImages.forEachIndexed { index, layeredImage ->
                val (x, y) = translations[index]
                // withTranslation restores the canvas after each layer, so one layer's shift does
                // not carry into the next.
                canvas.withTranslation(x, y) {
                    layeredImage?.let {
                        drawBitmap(it, transformationMatrix, layeredImagePaint)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        val updates = sensorUpdatesSubscription
        // A new subscription is made only when none is live, so attaching again never doubles the
        // sensor stream.
        when {
            updates == null -> registerUpdater()
            updates.isUnsubscribed -> registerUpdater()
        }
        super.onAttachedToWindow()
    }

    /**
     * throttleLast passes on the latest value once per interval: about 100 updates a second at
     * 10ms, or 10 at 100ms. Errors are swallowed, which ends updates until the next registration.
     */
    private fun registerUpdater(updateInterval: Long = REGULAR_UPDATE_MS) {
        sensorUpdatesSubscription?.unsubscribe()
        sensorUpdatesSubscription = sensorTranslationUpdater.rollPitchUpdates
            .throttleLast(updateInterval, TimeUnit.MILLISECONDS, rxSchedulerFactory.computation())
            .observeOn(rxSchedulerFactory.main())
            .subscribe(
                { updateTranslations(it) },
                { })
    }

    private fun updateTranslations(sensorTranslations: FloatArray) {
        // If either axis falls outside [-1, 1], the whole reading is dropped and the previous
        // translations stay.
        if (sensorTranslations[0].absoluteValue <= 1 && sensorTranslations[1].absoluteValue <= 1) { // filter out spurious values
            repeat(sourceImages.size) { index ->
                translations[index].apply {
                    // The offset is the largest offset times the sign times the decelerated
                    // magnitude. For a 20px layer and an x of -0.5, the default interpolator gives
                    // 1-(0.5)^2 = 0.75, so x = -15.
                    this[0] =
                        childIndexToOffsetMap[index]!! * (if (sensorTranslations[0] > 0) 1 else -1) * interpolator.getInterpolation(
                            sensorTranslations[0].absoluteValue
                        )
                    this[1] =
                        childIndexToOffsetMap[index]!! * (if (sensorTranslations[1] > 0) 1 else -1) * interpolator.getInterpolation(
                            sensorTranslations[1].absoluteValue
                        )
                }
            }
            // This schedules a redraw on the next animation frame rather than drawing immediately.
            postInvalidateOnAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        // After this, isUnsubscribed is true, so the next attach registers a fresh stream.
        sensorUpdatesSubscription?.unsubscribe()
        super.onDetachedFromWindow()
    }

    override fun loadImage(
        displayInfo: EventTicketDisplayInfoProvider,
        backgroundColorOnSuccessListener: (Int) -> Unit
    ) {
        areAllImagesLoaded.set(false)
        layerLoadSubscription?.unsubscribe()
        layerLoadSubscription = null

        val images = displayInfo.images
        val layers = images.layers
        if (sensorTranslationUpdater.deviceSupportsParallaxSensors() && shouldDisplayLayeredImages(
                context.applicationContext,
                layers
            )
        ) {
            val layerCount = layers.size
            // Fresh null slots, so a layer from the previous load cannot count toward completion.
            sourceImages = arrayOfNulls(layerCount)
            layers.indices.forEach { childIndex ->
                computeParallaxOffset(childIndex)
            }

            // Each layer becomes an io-thread observable that emits its index with its bitmap, and
            // requireNotNull turns a null load into an error. mergeDelayError lets the other
            // layers finish when one fails. The whole merge times out after 2 seconds.
            layers.mapIndexed { index, layeredImage ->
                Observable.fromCallable {
                    Pair(
                        index,
                        requireNotNull(
                            imageLoader.load(
                                displayInfo.images.urlForType(
                                    context,
                                    HeaderImageType.LayeredImage,
                                    layeredImage.zIndex
                                )
                            ).get()
                        )
                    )
                }.subscribeOn(rxSchedulerFactory.io())
            }.let { bitmapObservables ->
                layerLoadSubscription = Observable.mergeDelayError(bitmapObservables)
                    .timeout(LAYERED_IMAGES_LOAD_TIMEOUT_S, TimeUnit.SECONDS)
                    .observeOn(rxSchedulerFactory.main(), true)
                    .subscribe({ (layer, bitmap) ->
                        onBitmapLoadSucceeded(
                            displayInfo,
                            backgroundColorOnSuccessListener,
                            bitmap,
                            layer,
                            layerCount
                        )
                    }, {
                        // This is reached on a failure or on the timeout; unless every layer has
                        // already arrived, layers stay undrawn.
                        onImageLoadFinished()
                    })
            }
        } else {
            // The path without sensor support or without layered images.
            super.loadImage(
                displayInfo,
                backgroundColorOnSuccessListener
            )
        }
    }

    private fun computeParallaxOffset(childIndex: Int) {
        childIndexToOffsetMap[childIndex] = offsetPxForIndex(childIndex).toFloat()
        // Appends a zeroed [x, y] pair for the layer, so it starts unshifted until the first
        // sensor update.
        translations += FloatArray(2) { 0f }
    }

    private fun offsetPxForIndex(index: Int): Int {
        return index * perLayerParallaxOffsetIncrement
    }

    private fun onBitmapLoadSucceeded(
        displayInfo: EventTicketDisplayInfoProvider,
        backgroundColorOnSuccessListener: (Int) -> Unit,
        bitmap: Bitmap,
        index: Int,
        layerCount: Int
    ) {
        setBackgroundColorOnImageLoadSuccess(
            displayInfo,
            backgroundColorOnSuccessListener
        )

        // Every layer is shrunk to 80%, so a 1000x500 bitmap becomes 800x400.
        val scaleFactor = IMAGE_SCALE_DOWN_RATIO
        val yScale = (bitmap.height * scaleFactor).toInt()
        val xScale = (bitmap.width * scaleFactor).toInt()
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, xScale, yScale, false)
        sourceImages[index] = scaledBitmap

        // Counts the filled slots; with 2 of 3 layers loaded, this stays false.
        areAllImagesLoaded.set(sourceImages.filterNotNull().size == layerCount)

        if (areAllImagesLoaded.get()) {
            // Layer 0's size sets the transformationMatrix that is shared by every layer.
            val image = sourceImages[0]!!
            updateMatrixScaleAndTranslation(image.width, image.height)
            invalidate()
            onImageLoadFinished()
        }
    }

    /**
     * true re-registers with the 100ms throttle and false with the 10ms one; either way the
     * previous subscription is cancelled.
     */
    fun slowDownSensorUpdates(ignoreUpdates: Boolean) {
        if (ignoreUpdates) {
            registerUpdater(SLOW_UPDATE_MS)
        } else {
            registerUpdater()
        }
    }

    companion object {
        private const val IMAGE_SCALE_DOWN_RATIO = 0.8F
        private const val DEFAULT_PARALLAX_OFFSET_PER_LAYER_DP = 10
        private const val LAYERED_IMAGES_LOAD_TIMEOUT_S = 2L
        private const val REGULAR_UPDATE_MS = 10L
        private const val SLOW_UPDATE_MS = 100L
    }
}
