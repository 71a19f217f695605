package com.galrotro.android.ui.utilities

import androidx.fragment.app.FragmentTransaction
import com.galrotro.android.ui.R

object FragmentUtils {
    /**
     * Slides a screen in from the side it comes from: a positive direction moves forward (in from
     * the right, back out to the right), any other backward.
     */
    @JvmStatic
    fun setDirectionAnimations(transaction: FragmentTransaction, direction: Int): FragmentTransaction =
        if (direction > 0) {
            transaction.setCustomAnimations(
                R.anim.sg_animation_appears_from_right,
                R.anim.sg_animation_disappears_to_left,
                R.anim.sg_animation_appears_from_left,
                R.anim.sg_animation_disappears_to_right,
            )
        } else {
            transaction.setCustomAnimations(
                R.anim.sg_animation_appears_from_left,
                R.anim.sg_animation_disappears_to_right,
                R.anim.sg_animation_appears_from_right,
                R.anim.sg_animation_disappears_to_left,
            )
        }
}
