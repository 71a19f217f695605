/*
 * Draws a filled rain graph whose top edge ripples, with a baseline, dashed horizontal guides, y
 * labels and x-axis ticks with x labels. Setting `graph` or resizing runs `updateValues`, which
 * computes `xMax`, the pixel height left for the graph and each label's position and text size,
 * storing these per label index. Once attached, an endlessly repeating animation calls
 * `buildGraph` every frame; it moves the waves by elapsed real time and rebuilds the path in data
 * units before mapping it to pixels. `onDraw` only paints this cached state, so `buildGraph`
 * depends on the `xMax` and `heightForGraph` values set by `updateValues`.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import androidx.annotation.AttrRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.spToPx
import com.galrotro.android.ui.utilities.TextAppearanceParser
import com.galrotro.java.util.toColorIntOrNull
import kotlin.math.PI
import kotlin.math.sin
import kotlin.properties.Delegates

internal class WeatherRainGraphView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Every assignment runs `updateValues`, even when the same object is set again.
     */
    var graph: WidgetsResponse.Widget.Weather.Data.Graph? by Delegates.observable(null) { _, _, _ -> updateValues() }

    private var xLabelTop = 0f
    private var heightForGraph = 0f

    /**
     * Acts only as a per-frame clock: the interpolated time and `Transformation` are ignored, and
     * each frame just rebuilds the path and redraws.
     */
    private val graphAnimation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)

            buildGraph()
            invalidate()
        }

        override fun willChangeTransformationMatrix(): Boolean = false
    }
        .apply {
            interpolator = LinearInterpolator()
            // Wave speed comes from `System.nanoTime` deltas in `buildGraph`, so this duration
            // does not change how fast the waves move.
            repeatCount = Animation.INFINITE
            duration = 1000
        }
    private val labelBounds = Rect()

    private val lineWidth = 1f.dpToPx(context)

    private val graphPath = Path()
    private val graphMatrix = Matrix()
    private val graphPaint = Paint()
        .apply {
            // `graph` is still null while this runs, so the brand colour applies until
            // `updateValues` sets the fill.
            color = graph?.colors?.fill?.toColorIntOrNull() ?: ContextCompat.getColor(context, R.color.sg_brand_primary)
        }

    /**
     * Each offset is `sin` times `maxNormalizedAmplitude`, and then times the point's `error`, so
     * together the four waves move a point by at most 1.0 × `error`.
     */
    private val waves = listOf(
        Wave(
            startOffset = 0f,
            frequency = -2f,
            waveLengthInDataPoints = 10,
            maxNormalizedAmplitude = 0.3f
        ),
        Wave(
            startOffset = -0.1f,
            frequency = 1.9f,
            waveLengthInDataPoints = 7,
            maxNormalizedAmplitude = 0.3f
        ),
        Wave(
            startOffset = 1.22f,
            frequency = -1f / 3f,
            waveLengthInDataPoints = 5,
            maxNormalizedAmplitude = 0.2f
        ),
        Wave(
            startOffset = -2.1f,
            frequency = 1f / 2.7f,
            waveLengthInDataPoints = 3,
            maxNormalizedAmplitude = 0.2f
        ),
    )

    /**
     * The first frame's delta also counts the time between construction and that first frame.
     */
    private var lastTime = System.nanoTime()

    private val xAxisPaint = Paint()
        .apply {
            color = ColorUtils.setAlphaComponent(0xFF000000.toInt(), 0x28)
            strokeWidth = lineWidth
        }

    private val xLabelPaint = TextAppearanceParser(context, R.attr.sgTypefaceText4StrongSelected3).toTextPaint()

    private val xLabelLefts = SparseArray<Float>()

    private var xMax: Float = 1f

    private val yLinePaint = Paint()
        .apply {
            color = ColorUtils.setAlphaComponent(0xFF000000.toInt(), 0x28)
            strokeWidth = lineWidth
            val dash = 6f.dpToPx(context)
            val phase = 3f.dpToPx(context)

            pathEffect = DashPathEffect(floatArrayOf(dash, dash), phase)
        }

    private val yLabelPaint = TextAppearanceParser(context, R.attr.sgTypefaceText4StrongSelected3).toTextPaint()

    private val startingYLabelTextSize = yLabelPaint.textSize

    /**
     * Keyed by y-label index, so `onDraw` can match each label to its fitted size and baseline.
     */
    private val yLabelSizes = SparseArray<Float>()
    private val yLabelTops = SparseArray<Float>()

    init {
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        updateValues()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (animation == null) {
            startAnimation(graphAnimation)
        }
    }

    @VisibleForTesting
    internal fun updateValues() {
        val graph = graph ?: return
        // The fill colour is updated before the data check, so a graph without data still changes
        // the colour.
        graphPaint.color = graph.colors?.fill?.toColorIntOrNull() ?: ContextCompat.getColor(context, R.color.sg_brand_primary)
        val data = graph.data ?: return

        // An empty data list falls back to 1.
        xMax = data.maxByOrNull { it.x }?.x ?: 1f

        graph.xLabels?.forEachIndexed { index, xLabel ->
            val text = xLabel.label

            // Labels without text get left 0 and keep `xLabelTop` unchanged, so the last label
            // that has text sets the baseline for all of them.
            val left = if (text != null) {
                xLabelPaint.getTextBounds(text, 0, text.length, labelBounds)

                xLabelTop = (height - labelBounds.height()).toFloat()

                // Centres the label on its tick and then keeps it inside the view. With value 12,
                // `xMax` 12, width 300 and label width 40, the result is 280, which would
                // overflow, so it becomes 260 − `lineWidth`.
                val leftAdjusted = (xLabel.value / xMax) * width - labelBounds.width() / 2

                if (leftAdjusted + labelBounds.width() > width - lineWidth) {
                    width - labelBounds.width() - lineWidth
                } else if (leftAdjusted < lineWidth) {
                    lineWidth
                } else {
                    leftAdjusted
                }
            } else {
                0f
            }

            xLabelLefts.put(index, left)
        }

        // Leaves an 18dp band between the axis and the x labels for the ticks.
        heightForGraph = xLabelTop - 18f.dpToPx(context)

        graph.yLabels?.forEachIndexed { index, yLabel ->
            var textSize = startingYLabelTextSize

            var top = 0f;

            val text = yLabel.label

            if (text != null) {
                // The gap runs from this label's line up to the next label's line, or up to `maxY`
                // for the last label. With `maxY` 10, value 2, next value 5 and height 200, the
                // gap is 100..160, so `space` is 60.
                val valueUpper = graph.yLabels?.getOrNull(index + 1)?.value ?: graph.maxY
                val ratioUpper = valueUpper / graph.maxY
                val ratioLower = yLabel.value / graph.maxY

                val yAtUpper = (1f - ratioUpper) * heightForGraph
                val yAtLower = (1f - ratioLower) * heightForGraph

                val space = yAtLower - yAtUpper

                // Shrink the label until it fits between this line and the next one
                do {
                    yLabelPaint.textSize = textSize
                    yLabelPaint.getTextBounds(text, 0, text.length, labelBounds)

                    // This value is the text baseline, which centres the text vertically in the
                    // gap. For a text height of 14 it is 100 + 37 = 137.
                    top = yAtUpper + ((space + labelBounds.height()) / 2)

                    if (labelBounds.height() < space) {
                        break
                    }

                    // Each step is 1sp smaller. If nothing fits, the loop stops once the size
                    // reaches zero or less, and that size is stored.
                    textSize -= 1f.spToPx(context)
                } while (textSize > 0)
            }

            yLabelSizes.put(index, textSize)
            yLabelTops.put(index, top)
        }

        invalidate()
    }

    private fun buildGraph() {
        graphPath.reset()

        // Time is measured between calls, and the waves advance before the null checks, so they
        // keep moving while no graph is set.
        val time = System.nanoTime() - lastTime
        lastTime = System.nanoTime()

        val secondsToNanos = 1000000000f
        val deltaTime = time / secondsToNanos

        waves.forEach { it.cycle(deltaTime) }

        val graph = graph ?: return
        val data = graph.data ?: return
        val maxValue = this.graph?.maxY ?: return

        // Adds the summed wave offset, scaled by the point's `error`, and clamps to [`minY`,
        // `maxY`]. For y 4, error 2 and a wave sum of 0.5, the result is 5 unless `maxY` is lower.
        fun getAdjustedY(graphPoint: WidgetsResponse.Widget.Weather.Data.Graph.GraphPoint): Float {
            var waveOffset = 0f
            waves.forEach { waveOffset += it.amplitude(graphPoint.x) * graphPoint.error }

            return (graphPoint.y + waveOffset)
                .coerceIn((this.graph?.minY ?: 0f), this.graph?.maxY ?: 1f)
        }

        if (data.isNotEmpty()) {
            var prevPrevPoint = data.first()
            var previousPoint = data.first()
            // `reset` leaves the pen at (0,0), so the outline first rises from the origin to the
            // first point.
            graphPath.lineTo(previousPoint.x, getAdjustedY(previousPoint))

            var currentPoint = previousPoint
            var currentIndex = -1

            // Each segment runs from previousPoint to currentPoint, its control points shaped by the neighbouring points
            for (index in 1 until data.size) {
                // `currentPoint` already holds the previous iteration's `nextPoint` when its index
                // matches. Only the first iteration loads `data[1]`.
                if (currentIndex != index) {
                    currentPoint = data[index]
                }
                // At the last point, the next neighbour is the point itself.
                val nextIndex = if (index + 1 < data.size) index + 1 else index
                val nextPoint = data[nextIndex]

                val prevPrevY = getAdjustedY(prevPrevPoint)
                val prevY = getAdjustedY(previousPoint)
                val currentY = getAdjustedY(currentPoint)
                val nextY = getAdjustedY(nextPoint)

                // Control points use neighbour differences weighted by `GRAPH_PATH_CURVE`. For x
                // values 0, 1, 2 in the first segment, `prevPrevPoint` equals `previousPoint`, so
                // `d1x` is 0.2 and `d2x` is 0.4, giving control x values of 0.2 and 0.6.
                val d1x = (currentPoint.x - prevPrevPoint.x) * GRAPH_PATH_CURVE
                val d2x = (nextPoint.x - previousPoint.x) * GRAPH_PATH_CURVE

                graphPath.cubicTo(
                    previousPoint.x + d1x, prevY + (currentY - prevPrevY) * GRAPH_PATH_CURVE,
                    currentPoint.x - d2x, currentY - (nextY - prevY) * GRAPH_PATH_CURVE,
                    currentPoint.x, currentY
                )

                prevPrevPoint = previousPoint
                previousPoint = currentPoint
                currentPoint = nextPoint
                currentIndex = nextIndex
            }

            // Drops to y 0 at `xMax` and returns to the origin, so the fill covers the area under
            // the curve.
            graphPath.lineTo(xMax, 0f)
            graphPath.lineTo(0f, 0f)

            // Flips y, scales data units to pixels and shifts down, so y 0 lands on the axis. With
            // `maxY` 10 and height 200, y 5 maps to 5 → −5 → −100 → 100.
            graphMatrix.setScale(1f, -1f)
            graphMatrix.postScale(width / xMax, heightForGraph / maxValue)
            graphMatrix.postTranslate(0f, heightForGraph)

            graphPath.transform(graphMatrix)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Until the first animation frame runs, `graphPath` is empty and only the axis and labels
        // appear.
        val graph = graph ?: return

        canvas.drawLine(0f, heightForGraph, width.toFloat(), heightForGraph, xAxisPaint)

        canvas.drawPath(graphPath, graphPaint)

        graph.yLabels?.forEachIndexed { index, yLabel ->
            yLabel.label?.let { text ->
                if (yLabel.value > 0f) {
                    val y = (1f - yLabel.value / graph.maxY) * heightForGraph

                    canvas.drawLine(0f, y, width.toFloat(), y, yLinePaint)
                }

                yLabelPaint.textSize = yLabelSizes.get(index) ?: 0f

                canvas.drawText(text, 0f, yLabelTops.get(index) ?: 0f, yLabelPaint)
            }
        }

        graph.xLabels?.forEachIndexed { index, xLabel ->
            xLabel.label?.let { text ->
                val tickX = (xLabel.value / xMax * width).coerceIn(lineWidth / 2f, width - lineWidth / 2f)

                canvas.drawRect(tickX - lineWidth / 2f, heightForGraph, tickX + lineWidth / 2f, heightForGraph + 5f.dpToPx(context), xAxisPaint)

                canvas.drawText(text, xLabelLefts.get(index) ?: 0f, xLabelTop, xLabelPaint)
            }
        }
    }

    /**
     * A sine wave that drifts over time, with its phase offset sampled along the data's x axis.
     */
    private class Wave(
        startOffset: Float,
        private val frequency: Float,
        private val waveLengthInDataPoints: Int,
        private val maxNormalizedAmplitude: Float
    ) {
        private var phase = startOffset

        fun cycle(timeDelta: Float) {
            if (timeDelta == 0f) {
                return
            }

            // The phase moves by π / `frequency` radians each second. With `frequency` −2 that is
            // −π/2 per second, one cycle every 4 s, and the negative sign drifts the wave the
            // other way.
            phase += ((1.0 / frequency) * Math.PI * timeDelta).toFloat()
        }

        fun amplitude(atXOffset: Float): Float {
            // Adds π for every `waveLengthInDataPoints` x units, so one full sine period spans
            // twice that length. With 10, x = 10 adds π.
            val x = phase + (atXOffset / waveLengthInDataPoints) * PI

            return (sin(x) * maxNormalizedAmplitude).toFloat()
        }
    }

    companion object {
        private const val NANO_TO_ATTO_DIVISOR = 1_000_000_000f // nanoseconds per second

        private const val DASH_LENGTH_DP = 6f
        private const val DASH_PHASE_DP = 3f

        // Weight of the neighbouring points when placing the curve's control points
        private const val GRAPH_PATH_CURVE = 0.2f
    }
}
