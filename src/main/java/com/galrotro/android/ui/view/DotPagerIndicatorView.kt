/*
 * Draws one dot per page as child ImageViews in a horizontal row. The dot at the selected index is
 * tinted with the focused color filter and the rest with the normal one. The attach methods hook a
 * RecyclerView, ViewPager2 or ViewPager so that scroll, page and data changes call
 * syncTotalItemCountAndSelection. That method grows or shrinks the row to the item count, or to
 * MetadataCallback.total when a callback is set, and then re-tints the dots. Removed dots are kept
 * on a stack and reused before new ones are inflated. Touches are mapped to a dot index and passed
 * to OnPageSelectedListener; the view does not move its own selection.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.database.DataSetObserver
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import androidx.core.view.MotionEventCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.galrotro.android.ui.R
import com.galrotro.kotlin.extensions.exhaustive
import java.util.Stack

class DotPagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attrValue is the integer stored in the dotSize styleable attribute, and indicatorLayout is
     * inflated for each new dot.
     */
    private enum class DotSize(@StyleableRes val attrValue: Int, @LayoutRes val indicatorLayout: Int) {
        SMALL(0, R.layout.sg_view_indicator_small),
        LARGE(1, R.layout.sg_view_indicator)
    }

    interface MetadataCallback {
        val total: Int
    }

    fun interface OnPageSelectedListener {
        fun onPageSelected(position: Int)
    }

    /**
     * Pool of detached dots: shrinking the row pushes them here, and generateIndicatorView pops
     * one before inflating a new one.
     */
    private val views = Stack<View>()

    private lateinit var dotSize: DotSize

    private var currentSelection: Int = 0

    private lateinit var colorFilterFocused: ColorFilter

    private lateinit var colorFilterNormal: ColorFilter

    private var metadataCallback: MetadataCallback? = null

    private var onPageSelectedListener: OnPageSelectedListener = object : OnPageSelectedListener {
        override fun onPageSelected(position: Int) {
            /* no-op */
        }
    }

    init {
        orientation = HORIZONTAL
        // Being clickable lets the view's own touch handling claim ACTION_DOWN, which the listener
        // below returns false for, so later MOVE and UP events still reach the listener.
        isClickable = true
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotPagerIndicatorView, defStyleAttr, 0)
        setColorFilterFocused(
            typedArray.getColor(
                R.styleable.DotPagerIndicatorView_dotColorFocused,
                ContextCompat.getColor(context, R.color.sg_palette_gray_midtone)
            )
        )
        setColorFilterNormal(
            typedArray.getColor(
                R.styleable.DotPagerIndicatorView_dotColorNormal,
                ContextCompat.getColor(context, R.color.sg_palette_gray_dark)
            )
        )
        val dotSizeValue =
            typedArray.getInt(R.styleable.DotPagerIndicatorView_dotSize, DotSize.LARGE.attrValue)
        // first throws NoSuchElementException if the attribute holds a value other than 0 or 1.
        dotSize = DotSize.values().first { it.attrValue == dotSizeValue }
        typedArray.recycle()
        setOnTouchListener { view, motionEvent ->
            val action = MotionEventCompat.getActionMasked(motionEvent)
            when (action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                    val eventX = motionEvent.x
                    if (childCount > 0) {
                        val firstChildX = getChildAt(0).x
                        val lastChildX = getChildAt(childCount - 1).x
                        when {
                            // Child x is each dot's left edge, so a touch left of the first dot
                            // selects index 0 and a touch right of the last dot's left edge
                            // selects the last index.
                            eventX < firstChildX -> {
                                onPageSelectedListener.onPageSelected(0)
                            }
                            eventX > lastChildX -> {
                                onPageSelectedListener.onPageSelected(childCount - 1)
                            }
                            else -> {
                                // With dots at x 0, 20, 40 and 60 this gives (60 - 0) / 4 = 15, so
                                // a touch at x 31 yields 31 / 15 = 2.07, which truncates to index
                                // 2.
                                val firstItemPosition = (lastChildX - firstChildX) / childCount
                                val selectedPosition = (eventX - firstChildX) / firstItemPosition
                                onPageSelectedListener.onPageSelected(selectedPosition.toInt())
                            }
                        }
                    }
                    // The touch is reported as a click and consumed; every other action returns
                    // false.
                    view.performClick()
                    true
                }
                else -> false
            }.exhaustive
        }
        if (isInEditMode) {
            // The layout editor preview shows four dots with index 1 selected.
            syncTotalItemCountAndSelection(1, 4)
        }
    }

    fun attachToRecyclerView(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*> = requireNotNull(recyclerView.adapter)
    ) {
        // The first visible item is used as the selection; without a LinearLayoutManager the
        // selection falls back to 0.
        val sync: () -> Unit = {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            syncTotalItemCountAndSelection(
                layoutManager?.findFirstVisibleItemPosition() ?: 0,
                adapter.itemCount
            )
        }
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    sync()
                }
            }
        )
        // Only full data-set changes resync here; range notifications such as onItemRangeInserted
        // keep AdapterDataObserver's empty defaults.
        adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    sync()
                }
            }
        )
        sync.invoke()
    }

    /**
     * No sync runs at attach time, so the row is filled on the first page callback or data change.
     */
    fun attachToViewPager2(
        viewPager: ViewPager2,
        adapter: RecyclerView.Adapter<*> = requireNotNull(viewPager.adapter)
    ) {
        adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    syncTotalItemCountAndSelection(viewPager.currentItem, adapter.itemCount)
                }
            }
        )
        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    syncTotalItemCountAndSelection(position, adapter.itemCount)
                }
            }
        )
    }

    /**
     * Attaches indicator view to a view pager and initial page is set to selected
     */
    fun attachToViewPager2(
        viewPager: ViewPager,
        adapter: PagerAdapter = requireNotNull(viewPager.adapter)
    ) {
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                syncTotalItemCountAndSelection(viewPager, adapter)
            }
        })
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                /* no-op */
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                /* no-op */
            }

            override fun onPageSelected(position: Int) {
                // Page selection only re-tints the dots; the dot count changes only through the
                // data-set observer.
                syncSelectedPosition(position)
            }
        })
        syncTotalItemCountAndSelection(viewPager, adapter)
    }

    /**
     * A PagerAdapter with zero or one page hides the row; with more pages it resizes and re-tints
     * as usual.
     */
    private fun syncTotalItemCountAndSelection(viewPager: ViewPager, adapter: PagerAdapter) =
        if (adapter.count > 1) {
            syncTotalItemCountAndSelection(viewPager.currentItem, adapter.count)
        } else {
            visibility = View.GONE
        }

    private fun syncSelectedPosition(currentIndex: Int) {
        // This forces the row VISIBLE, so a page selection shows it again even after the
        // single-page check hid it. The cast requires each inflated layout's root to be an
        // ImageView.
        visibility = View.VISIBLE
        children.forEachIndexed { index, view ->
            (view as ImageView).setColorFilter(if (currentIndex == index) colorFilterFocused else colorFilterNormal)
        }
    }

    private fun syncTotalItemCountAndSelection(currentIndex: Int, defaultTargetCount: Int) {
        currentSelection = currentIndex
        // A metadata callback overrides the count coming from the adapter or pager.
        val targetCount = metadataCallback?.total ?: defaultTargetCount
        if (targetCount == 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // Dots are removed from the front and pooled, or taken from the pool and appended. For
            // example, going from 5 to 3 dots pools two, and a later count of 4 pops one back.
            while (childCount != targetCount) {
                if (childCount > targetCount) {
                    views.push(getChildAt(0))
                    removeView(views.peek())
                } else if (childCount < targetCount) {
                    addView(generateIndicatorView())
                }
            }
            syncSelectedPosition(currentIndex)
        }
    }

    private fun generateIndicatorView(): View {
        return if (views.isEmpty()) {
            // The view is inflated against this layout without attaching it, so it gets
            // LinearLayout params, and addView attaches it.
            LayoutInflater.from(context).inflate(dotSize.indicatorLayout, this, false)
        } else {
            views.pop()
        }
    }

    /**
     * The new colors apply at once, using the last stored selection.
     */
    fun setColors(colorNormal: Int, colorFocused: Int) {
        setColorFilterNormal(colorNormal)
        setColorFilterFocused(colorFocused)
        syncSelectedPosition(currentSelection)
    }

    private fun setColorFilterNormal(colorNormal: Int) {
        // SRC_IN keeps the dot drawable's shape and replaces its color with the given one.
        colorFilterNormal = PorterDuffColorFilter(colorNormal, PorterDuff.Mode.SRC_IN)
    }

    private fun setColorFilterFocused(colorFocused: Int) {
        colorFilterFocused = PorterDuffColorFilter(colorFocused, PorterDuff.Mode.SRC_IN)
    }

    fun setOnPageSelectedListener(onPageSelectedListener: OnPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener
    }

    fun setMetadataCallback(metadataCallback: MetadataCallback?) {
        this.metadataCallback = metadataCallback
    }

    companion object {
        @Deprecated("")
        private const val TAG: String = "DotPagerIndicatorView"
    }
}
