package com.galrotro.android.ui.animation.feature

import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

/**
 * One thing a [FeatureAnimator] changes on the views bound to it, as the animation runs from 0 to 1.
 */
sealed class AnimatorFeature {
    internal abstract fun bind(views: Set<View>)
    internal abstract fun apply(fraction: Float)

    /**
     * Resizes each view along [axis] from the size it has when bound to [maxSize] pixels; the
     * [container], where given, is laid out again with it.
     */
    class Resize(
        val axis: Axis,
        val container: View?,
        val maxSize: Int,
    ) : AnimatorFeature() {
        enum class Axis { Width, Height }

        private var startSizes: Map<View, Int> = emptyMap()

        override fun bind(views: Set<View>) {
            startSizes = views.associateWith { if (axis == Axis.Height) it.height else it.width }
        }

        override fun apply(fraction: Float) {
            startSizes.forEach { (view, start) ->
                val size = (start + (maxSize - start) * fraction).roundToInt()
                val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                if (axis == Axis.Height) params.height = size else params.width = size
                view.layoutParams = params
            }
            container?.requestLayout()
        }
    }
}
