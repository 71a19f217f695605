/*
 * Keeps a horizontal RecyclerView as tall as its tallest attached child by recording each child's
 * height as it attaches and animating the RecyclerView's height to the maximum whenever that set
 * changes. The first child after an empty state may not be laid out yet, so its height is taken
 * after its first layout and adjustment waits until then; later children are measured directly.
 * attachToRecyclerView must be called before any child attaches, because adjustHeight reads the
 * lateinit field.
 */
package com.galrotro.android.recyclerview.widget

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.animation.feature.AnimatorFeature
import com.galrotro.android.ui.animation.feature.FeatureAnimator
import com.galrotro.android.ui.animation.feature.ReentrantAnimatorController

class HorizontalRecyclerDynamicHeightHelper :
    RecyclerView.OnChildAttachStateChangeListener {

    private lateinit var recyclerView: RecyclerView

    /**
     * True from the first attach until that child's height is known; attaches in that window only
     * record heights, and the first layout's adjustHeight then uses them all.
     */
    private var isPendingAdjustment = false
    private val unconstrainedVisibleViewHeightMap: MutableMap<View, Int> = mutableMapOf()

    private var hasAttachedAtLeastOne = false

    private var heightAnimatorController: ReentrantAnimatorController? = null

    override fun onChildViewAttachedToWindow(view: View) {
        if (hasAttachedAtLeastOne) {
            // Measured without constraints so the child reports its natural height rather than one
            // limited by the RecyclerView's current height.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            unconstrainedVisibleViewHeightMap[view] = view.measuredHeight
            if (isPendingAdjustment.not()) {
                adjustHeight()
            }
        } else {
            hasAttachedAtLeastOne = true

            isPendingAdjustment = true
            if (ViewCompat.isLaidOut(view) &&
                view.isLayoutRequested.not()
            ) { // already laid out
                unconstrainedVisibleViewHeightMap[view] = view.measuredHeight
                adjustHeight()
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed at once so that only the first layout triggers an adjustment.
                        v.removeOnLayoutChangeListener(this)
                        unconstrainedVisibleViewHeightMap[view] = view.measuredHeight
                        adjustHeight()
                    }
                })
            }
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        unconstrainedVisibleViewHeightMap.remove(view)

        // With no children left, the next attach is treated as the first again. Otherwise the
        // height may shrink: with heights 120 and 200, detaching the 200 child animates to 120.
        if (unconstrainedVisibleViewHeightMap.isEmpty()) {
            hasAttachedAtLeastOne = false
        } else {
            adjustHeight()
        }

    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnChildAttachStateChangeListener(this)
    }

    private fun adjustHeight() {
        isPendingAdjustment = false

        // Falls back to 0 when no heights are recorded.
        val maxVisibleViewHeight = unconstrainedVisibleViewHeightMap.values.maxOrNull() ?: 0

        if (recyclerView.measuredHeight != maxVisibleViewHeight) {
            // A running resize is stopped before a new one starts from the current height toward
            // the new maximum; if createController yields null, the height is left unchanged.
            heightAnimatorController?.stop()

            heightAnimatorController =
                FeatureAnimator.createController(
                    setOf(
                        AnimatorFeature.Resize(
                            axis = AnimatorFeature.Resize.Axis.Height,
                            container = null,
                            maxSize = maxVisibleViewHeight
                        )
                    )
                )?.also {
                    it.bindViews(recyclerView)
                }
            heightAnimatorController?.playForwardFromCurrentPosition()

            for ((visibleView) in unconstrainedVisibleViewHeightMap) {
                visibleView.invalidate()
            }
        }
    }
}
