package com.belrelia.sdk.ui.base.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Region
import android.view.View

import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class ExtDividerItemDecoration(
    context: Context,
    orientation: Int,
    val dividerVisibilityProvider: (currentPosition: Int, currentParent: RecyclerView, state: RecyclerView.State) -> Boolean
) : DividerItemDecoration(context, orientation) {
    /**
     * When the provider returns false, outRect is left unchanged and no space is reserved. The
     * position may be RecyclerView.NO_POSITION for views being removed.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (dividerVisibilityProvider(parent.getChildAdapterPosition(view), parent ,state))
            super.getItemOffsets(outRect, view, parent, state)
    }

    /**
     * The inherited drawing paints a divider at the edge of every child, so the children the
     * provider hides it for are clipped out first; their divider would fall inside them.
     */
    @Suppress("DEPRECATION")
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        c.save()
        val bounds = Rect()
        parent.children.filterNot { dividerVisibilityProvider(parent.getChildAdapterPosition(it), parent, state) }.forEach {
            parent.getDecoratedBoundsWithMargins(it, bounds)
            bounds.offset(it.translationX.roundToInt(), it.translationY.roundToInt())
            c.clipRect(bounds, Region.Op.DIFFERENCE)
        }
        super.onDraw(c, parent, state)
        c.restore()
    }
}
