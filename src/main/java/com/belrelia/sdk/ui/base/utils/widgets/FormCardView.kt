/*
 * Draws a FrameLayout inside a filled rounded rectangle, oval or downward triangle, and clips its
 * background and children to that shape. onLayout rebuilds the shared path from the current size
 * and refreshes the outline. drawableStateChanged sets the fill colour for the current state. draw
 * fills the path and then draws everything else clipped to it.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import com.belrelia.sdk.ui.base.R
import com.belrelia.sdk.ui.base.utils.ext.getColorStateListCompat

class FormCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val path = Path()

    private val paint = Paint()
    /**
     * Holds x,y radius pairs for top-left, top-right, bottom-right and bottom-left, the order in
     * which Path.addRoundRect reads them.
     */
    private var roundRectCorners: FloatArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var form = 0
    private var formColorStateList: ColorStateList? = null

    init {
        // Without this, a layout with no background can skip draw, so neither the fill nor the
        // clip would apply.
        setWillNotDraw(false)
        val array = context.obtainStyledAttributes(attrs, R.styleable.FormCardView, defStyleAttr, 0)
        form = array.getInteger(R.styleable.FormCardView_axsUIForm, 0)
        // Each corner falls back to this radius: with it at 8dp and only top-left set to 0, the
        // corners are 0, 8, 8 and 8dp.
        val allSides = array.getDimension(R.styleable.FormCardView_axsUIRoundRectCorners, 0f)
        val topLeftCorner =
            array.getDimension(R.styleable.FormCardView_axsUIRoundRectTopLeftCorner, allSides)
        val topRightCorner =
            array.getDimension(R.styleable.FormCardView_axsUIRoundRectTopRightCorner, allSides)
        val bottomLeftCorner =
            array.getDimension(R.styleable.FormCardView_axsUIRoundRectBottomLeftCorner, allSides)
        val bottomRightCorner =
            array.getDimension(R.styleable.FormCardView_axsUIRoundRectBottomRightCorner, allSides)
        roundRectCorners = floatArrayOf(
            topLeftCorner,
            topLeftCorner,
            topRightCorner,
            topRightCorner,
            bottomRightCorner,
            bottomRightCorner,
            bottomLeftCorner,
            bottomLeftCorner
        )

        paint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        formColorStateList =
            array.getColorStateListCompat(context, R.styleable.FormCardView_axsUIFormColor)
        array.recycle()
        // Colours the paint for the initial state rather than leaving its default colour until the
        // state first changes.
        drawableStateChanged()
    }

    private fun updateOutline() {
        // A provider the caller cleared stays cleared; otherwise the outline follows the path, so
        // elevation shadows take the shape.
        if (outlineProvider != null) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(
                    view: View,
                    outline: Outline
                ) {
                    outline.setConvexPath(path)
                }
            }
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(
            changed,
            left, top, right, bottom
        )
        // Path add calls append, so without the reset old shapes would remain; a form outside 0 to
        // 2 leaves the path empty.
        path.reset()
        val w = width.toFloat()
        val h = height.toFloat()
        // 0: rounded rectangle, 1: oval, 2: downward triangle
        when (form) {
            0 -> path.addRoundRect(0f, 0f, w, h, roundRectCorners, Path.Direction.CW)
            1 -> path.addOval(0f, 0f, w, h, Path.Direction.CW)
            2 -> {
                path.moveTo(0f, 0f)
                path.lineTo(w, 0f)
                path.lineTo(w / 2, h)
                path.close()
            }
        }
        updateOutline()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // With no colour list, or no colour for the state, this gives 0, which is fully
        // transparent, so only the clipping shows.
        paint.color = formColorStateList?.getColorForState(drawableState, 0) ?: 0
    }

    override fun draw(canvas: Canvas) {
        // The fill goes first so the background and children draw over it; restore keeps the clip
        // off whatever the parent draws afterwards.
        canvas.drawPath(path, paint)
        canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restore()
    }


}
