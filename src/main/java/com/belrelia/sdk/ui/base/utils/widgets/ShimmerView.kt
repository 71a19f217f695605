package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.belrelia.sdk.core.utils.LogUtils
import com.belrelia.sdk.ui.base.R
import com.belrelia.sdk.ui.base.utils.ext.forEachChildren
import com.belrelia.sdk.ui.base.utils.ext.getChildPosition

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.tan

/**
 * A layout that will draw a Shimmer effect over its children, either the ones specified through the
 * refIds xml attribute or all of its children.
 *
 * The color of the shimmer effect can be customized through the [effectColor] property or xml attribute
 * The smoothing of the gradient can be customized through the [effectGradientSize] property.
 */
class ShimmerView : FrameLayout {
    private var paint = Paint()
    private val offset = intArrayOf(0, 0)
    private val childPos = Point()
    private val effectBounds = RectF()
    private var offsetInterpolator: () -> Float = { 0f }
    private val refIds = ArrayList<Int>()
    private val refViews = ArrayList<View>()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.ShimmerView, defStyleAttr, 0)

        effectBgColor = attributes
            .getColor(R.styleable.ShimmerView_axsUIEffectBgColor, effectBgColor)

        effectColor = attributes
            .getColor(R.styleable.ShimmerView_axsUIEffectColor, effectColor)

        effectGradientSize = attributes
            .getDimension(R.styleable.ShimmerView_axsUIEffectGradientSize, effectGradientSize)

        effectHeight = attributes
            .getDimension(R.styleable.ShimmerView_axsUIEffectHeight, effectHeight)

        effectEnabled = attributes
            .getBoolean(R.styleable.ShimmerView_axsUIEffectEnabled, effectEnabled)

        cornerSize = attributes
            .getDimension(R.styleable.ShimmerView_axsUIEffectCornerSize, cornerSize)

        relativeX = attributes
            .getBoolean(R.styleable.ShimmerView_axsUIEffectRelativeX, relativeX)
        relativeY = attributes
            .getBoolean(R.styleable.ShimmerView_axsUIEffectRelativeY, relativeY)

        // A comma-separated list of id names. Names are trimmed, and names that resolve to 0 are
        // dropped.
        attributes.getString(R.styleable.ShimmerView_axsUIEffectRefIds)
            ?.also { refIdsString ->
                refIdsString.split(",").map { resolveId(it) }.filter { it != 0 }.forEach {
                    refIds.add(it)
                }
            }
        attributes.recycle()

        // ViewGroups skip onDraw by default; without this the effect is never drawn.
        setWillNotDraw(false)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The shader and sweep are rebuilt only when bounds change. Color or gradient-size changes
        // made after layout show only after the next changed layout.
        if (changed) {
            val displayWidth = context.resources.displayMetrics.widthPixels
            val gradientWidth = displayWidth * 0.5f
            // Dividing by cos²(30°) = 0.75 makes the sweep match one mirror period of the tilted
            // gradient, so the loop restarts without a jump. A 1080 px display gives gradientWidth
            // 540 and sceneWidth 720.
            val sceneWidth = gradientWidth / (cos(ANGLE).pow(2)).toFloat()
            offsetInterpolator = {
                sceneWidth * (-1f + getPass() * 2f)
            }

            // The gradient is tilted 30°. Stops must ascend, so effectGradientSize should stay
            // within 0..1. The span up to it is effectBgColor, which then fades to effectColor.
            paint.shader = LinearGradient(
                0f,
                0f,
                gradientWidth,
                gradientWidth * tan(ANGLE).toFloat(),
                intArrayOf(effectBgColor, effectBgColor, effectColor),
                floatArrayOf(0f, effectGradientSize, 1f),
                Shader.TileMode.MIRROR
            )
        }
    }

    /**
     * The color of the shimmer effect
     */
    var effectColor: Int = Color.WHITE

    /**
     * The size of the gradient, between values 0 to 1. This value is used to smooth the gradient
     * transition. A small value will result in a sharper gradient transition while a bigger value
     * will result in a smoother transition.
     *
     * The default smoothing is 0.66f.
     */
    var effectGradientSize: Float = 0.66f

    @Suppress("LocalVariableName")
    private fun resolveId(idString: String): Int {
        return context?.let {
            val _idString = idString.trim()
            val id = context.resources.getIdentifier(_idString, "id", context.packageName)
            // An id of 0 means no resource with that name exists.
            if (id == 0) {
                LogUtils.i(
                    "ShimmerView",
                    "Could not find id of \"$idString\""
                )
            }
            id
        } ?: 0
    }

    /**
     * The height of the shimmer effect rectangle. If less than or equal to 0, the effect height will
     * be the same as the child height.
     *
     */
    var effectHeight: Float = -1f

    /**
     * Try to draw the shimmer effect. If the [effectEnabled] property is false, the effect is
     * not drawn.
     */
    var effectEnabled: Boolean = true
        set(value) {
            field = value
            // The loop stops while disabled, so a redraw is needed to start it again.
            postInvalidate()
        }

    /**
     *
     *  The corner radius size of the shimmer effect rectangle.
     *  The default value is 0f
     * */
    var cornerSize: Float = 0f

    /**
     * The background color of the effect area
     */
    var effectBgColor: Int = Color.TRANSPARENT

    /**
     * whether the effect should be relative to the [ShimmerView]'s x coordinate or screen
     * coordinate.
     */
    var relativeX: Boolean = true

    /**
     * whether the effect should be relative to the [ShimmerView]'s y coordinate or screen
     * coordinate
     */
    var relativeY: Boolean = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Returning here also skips the postInvalidate at the end, so the animation loop stops
        // while disabled.
        if (effectEnabled.not())
            return

        // Find the views to show the shimmer effect on, either the ones specified through refIds
        // or the children
        refViews.clear()
        if (refIds.isNotEmpty()) {
            refIds.forEach {
                findViewById<View>(it)?.let { view -> refViews.add(view) }
            }
        } else if (childCount > 0) {
            forEachChildren {
                refViews.add(it)
            }
        }

        if (refViews.isNotEmpty()) {
            getLocationOnScreen(offset)

            // Keeping an axis anchors the gradient phase to the screen position on that axis;
            // zeroing it anchors it to this view's origin.
            if (!relativeX)
                offset[0] = 0
            if (!relativeY)
                offset[1] = 0

            offset[0] -= offsetInterpolator().toInt()

            // Move the region of drawing by subtracting the location
            canvas.save()
            // The shader works in canvas coordinates, so this translation moves the gradient.
            // Adding offset back to each rect keeps the shapes over their children.
            canvas.translate(-offset[0].toFloat(), -offset[1].toFloat())
            refViews.forEach { view ->
                getChildPosition(view, childPos)
                val x = childPos.x + offset[0].toFloat()
                val y = childPos.y + offset[1].toFloat()
                effectBounds.set(x, y, x + view.width, y + view.height)
                // A positive height gives a band of that height centered vertically on the child.
                if (effectHeight > 0) {
                    effectBounds.set(
                        effectBounds.left,
                        effectBounds.centerY() - effectHeight / 2f,
                        effectBounds.right,
                        effectBounds.centerY() + effectHeight / 2f
                    )
                }
                // One shared paint and shader is used, so all rects show the same continuous
                // gradient.
                canvas.drawRoundRect(effectBounds, cornerSize, cornerSize, paint)
            }
            canvas.restore()
        }

        // Repeat as long as the view is drawn
        postInvalidate()
    }

    companion object {
        /**
         * Length of one sweep in milliseconds.
         */
        private const val DURATION = 2000
        private const val ANGLE = PI / 6.0

        fun getPass(): Float {
            // Wall-clock based, so every instance shares one phase. 1500 ms gives 0.75, for an
            // offset of +sceneWidth·0.5.
            val timeOverDuration = System.currentTimeMillis() % DURATION
            return timeOverDuration.toFloat() / DURATION.toFloat()
        }
    }
}
