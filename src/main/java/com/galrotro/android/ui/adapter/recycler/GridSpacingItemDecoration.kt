/*
 * Adds vertical space above list items, set up through its Builder with a spacing and an optional
 * checker. For each item it gives the checker a fresh ExclusionData and the item's holder, and the
 * checker may set top to drop that item's space. The default checker excludes nothing.
 */
package com.galrotro.android.ui.adapter.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces list items apart: [spacingVertical] above each item but the first. The exclusion checker
 * can drop the spacing of single items.
 */
class GridSpacingItemDecoration private constructor(
    private val spacingVertical: Int,
    private val exclusionChecker: (ExclusionData, RecyclerView.ViewHolder) -> Unit,
) : RecyclerView.ItemDecoration() {

    class ExclusionData {
        var top = false

        fun setAll(excluded: Boolean) {
            top = excluded
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val exclusion = ExclusionData()
        parent.getChildViewHolder(view)?.let { exclusionChecker(exclusion, it) }
        // Item 0 and items with no adapter position (-1) get no top space. With spacing 16, item 2
        // gets 16 unless the checker set top.
        outRect.top = if (position > 0 && !exclusion.top) spacingVertical else 0
    }

    class Builder {
        private var spacingVertical = 0
        private var exclusionChecker: (ExclusionData, RecyclerView.ViewHolder) -> Unit = { _, _ -> }

        fun setSpacingVertical(spacing: Int) = apply { spacingVertical = spacing }

        fun setExclusionChecker(checker: (ExclusionData, RecyclerView.ViewHolder) -> Unit) = apply { exclusionChecker = checker }

        fun build() = GridSpacingItemDecoration(spacingVertical, exclusionChecker)
    }
}
