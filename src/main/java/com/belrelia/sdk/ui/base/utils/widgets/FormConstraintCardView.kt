/*
 * Lays out children as a ConstraintLayout inside a filled shape chosen by form: 0 gives a rounded
 * rectangle, 1 an oval and 2 a downward triangle. The constructor reads the attributes once. Each
 * layout rebuilds the path from the current width and height and then the outline. State changes
 * recolour the paint. draw fills the path and clips the rest of the view to it, so the path is the
 * state these steps share.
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

import androidx.constraintlayout.widget.ConstraintLayout

import com.belrelia.sdk.ui.base.R
import com.belrelia.sdk.ui.base.utils.ext.getColorStateListCompat

class FormConstraintCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val path = Path()

    private val paint = Paint()
    /**
     * Filled from the four corner attributes as x,y pairs, going clockwise from top-left.
     */
    private var roundRectCorners: FloatArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var form = 0
    private var formColorStateList: ColorStateList? = null

    init {
        // Needed so draw runs even without a background, since both the shape fill and the clip
        // happen there.
        setWillNotDraw(false)
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.FormConstraintCardView, defStyleAttr, 0)
        form = array.getInteger(R.styleable.FormConstraintCardView_axsUIConstraintForm, 0)
        // Default for every corner; an explicit corner attribute overrides only that corner, and 0
        // means square corners.
        val allSides =
            array.getDimension(R.styleable.FormConstraintCardView_axsUIConstraintRoundRectCorners, 0f)
        val topLeftCorner =
            array.getDimension(
                R.styleable.FormConstraintCardView_axsUIConstraintRoundRectTopLeftCorner,
                allSides
            )
        val topRightCorner =
            array.getDimension(
                R.styleable.FormConstraintCardView_axsUIConstraintRoundRectTopRightCorner,
                allSides
            )
        val bottomLeftCorner =
            array.getDimension(
                R.styleable.FormConstraintCardView_axsUIConstraintRoundRectBottomLeftCorner,
                allSides
            )
        val bottomRightCorner =
            array.getDimension(
                R.styleable.FormConstraintCardView_axsUIConstraintRoundRectBottomRightCorner,
                allSides
            )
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
            array.getColorStateListCompat(
                context,
                R.styleable.FormConstraintCardView_axsUIConstraintFormColor
            )
        array.recycle()
        // Applies the colour for the starting drawable state; later changes come through the same
        // override.
        drawableStateChanged()
    }

    private fun updateOutline() {
        // Only replaces an existing provider and keeps a null one; the new provider reads path
        // when asked, so it reflects the latest layout.
        if (outlineProvider != null) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setConvexPath(path)
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Cleared first because each add call appends to the path.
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
                // A 200 by 60 view gives the points (0,0), (200,0) and (100,60).
                path.lineTo(w / 2, h)
                path.close()
            }
        }
        updateOutline()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Falls back to 0, a transparent fill, when the list is missing or has no colour for the
        // state.
        paint.color = formColorStateList?.getColorForState(drawableState, 0) ?: 0
    }

    override fun draw(canvas: Canvas) {
        // save and restore limit the clip to this view's own drawing; children drawn by super.draw
        // are cut to the shape.
        canvas.drawPath(path, paint)
        canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restore()
    }


}
