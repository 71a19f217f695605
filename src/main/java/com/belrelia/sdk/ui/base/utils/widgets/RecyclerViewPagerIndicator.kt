/*
 * Keeps one child view per page of a ViewPager2 and calls the binder on each one with a flag
 * marking the current page. bind hooks a page callback and an adapter observer. Page changes only
 * rebind the children, while data changes rebuild them first. flush counts pages from the pager's
 * current adapter each time it runs.
 */
package com.belrelia.sdk.ui.base.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of one indicator view per page of a ViewPager2; the binder marks the current page's one.
 */
class RecyclerViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Null until bind runs, and flush does nothing while it is null.
     */
    private var pager: ViewPager2? = null
    private var layout = 0
    private var onClick: ((View, Int) -> Unit)? = null
    /**
     * Does nothing until bind supplies a binder.
     */
    private var binder: (View, Int, Boolean) -> Unit = { _, _, _ -> }
    /**
     * Holds the adapter the pager had at bind time, kept so that its observer can be removed.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        // The page count is unchanged, so only the current flag needs updating.
        override fun onPageSelected(position: Int) = flush(false)
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        // Only these three notices rebuild the children; other notices, such as range changes or
        // moves, are not handled here.
        override fun onChanged() = flush(true)
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = flush(true)
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = flush(true)
    }

    init {
        orientation = HORIZONTAL
    }

    fun bind(
        pager: ViewPager2,
        @LayoutRes layout: Int,
        onClick: ((View, Int) -> Unit)? = null,
        binder: (View, Int, Boolean) -> Unit
    ) {
        // Detaches from the previous pager and adapter, so a second bind leaves no old callback
        // calling flush.
        this.pager?.unregisterOnPageChangeCallback(pageCallback)
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        this.pager = pager
        this.layout = layout
        this.onClick = onClick
        this.binder = binder
        pager.registerOnPageChangeCallback(pageCallback)
        this.adapter = pager.adapter
        this.adapter?.registerAdapterDataObserver(dataObserver)
        // Builds the indicators at once, without waiting for a page or data event.
        flush(true)
    }

    /**
     * Rebinds every indicator; with [rebuild], first makes one view per page again.
     */
    fun flush(rebuild: Boolean) {
        val pager = pager ?: return
        val count = pager.adapter?.itemCount ?: 0
        // Even without rebuild, a mismatch between child count and page count forces new views.
        if (rebuild || childCount != count) {
            removeAllViews()
            repeat(count) { index ->
                val view = LayoutInflater.from(context).inflate(layout, this, false)
                // Each listener captures its own index, so a click reports the page that view
                // stands for.
                onClick?.let { click -> view.setOnClickListener { click(it, index) } }
                addView(view)
            }
        }
        // Example: with 3 pages and current item 1, the binder gets (view 0, 0, false), (view 1,
        // 1, true) and (view 2, 2, false).
        for (index in 0 until childCount) binder(getChildAt(index), index, index == pager.currentItem)
    }
}
