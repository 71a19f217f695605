package com.belrelia.sdk.ui.base.utils

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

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
}
