package com.galrotro.android.ui.animation.feature

import android.animation.ValueAnimator
import android.view.View
import com.galrotro.android.ui.animation.animationProgress

/**
 * An animator that applies its [features] to the views bound to it. It is driven through a
 * [ReentrantAnimatorController]; while it is the primary animator, its respondents follow its
 * progress.
 */
class FeatureAnimator(private val features: Set<AnimatorFeature>) : ValueAnimator() {

    var respondentAnimators: Set<FeatureAnimator> = emptySet()
    private var isPrimary = false

    init {
        setFloatValues(0f, 1f)
        addUpdateListener {
            val fraction = it.animatedFraction
            features.forEach { feature -> feature.apply(fraction) }
            if (isPrimary) {
                respondentAnimators.filterNot { respondent -> respondent.isPrimary }
                    .forEach { respondent -> respondent.animationProgress = animationProgress }
            }
        }
    }

    fun setPrimaryAnimator(primary: Boolean) {
        isPrimary = primary
    }

    fun bindViews(views: Set<View>) {
        features.forEach { it.bind(views) }
    }

    companion object {
        /** A controller over a new animator of [features], or null where there are none. */
        internal fun createController(features: Set<AnimatorFeature>): ReentrantAnimatorController? =
            if (features.isEmpty()) null else ReentrantAnimatorController(FeatureAnimator(features))
    }
}
