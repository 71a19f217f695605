/*
 * Provides prebuilt ConstraintLayout parameters for a stacked portrait arrangement and a
 * side-by-side landscape arrangement, anchored to the header and content views by resource id.
 * Each value is built on first access and the same instance is returned afterwards, so any change
 * made to one is seen by every later reader.
 */
package com.lantador.videoplayer.utils

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.lantador.R

object LAYOUT_TABLET {

    val CONTAINER_PORTRAIT: ConstraintLayout.LayoutParams by lazy {
        // A width of 0 means match constraints, so the view spans between the parent's left and
        // right edges.
        LayoutParams(0, WRAP_CONTENT).apply {
            topToBottom = R.id.videoGallery_fragment_header
            bottomToTop = R.id.videoGallery_fragment_reactContent
            rightToRight = PARENT_ID
            leftToLeft = PARENT_ID
        }
    }

    val CONTAINER_LANDSCAPE: ConstraintLayout.LayoutParams by lazy {
        // Here the right edge meets the reactContent view's left edge, so the width fills the
        // space beside it.
        LayoutParams(0, WRAP_CONTENT).apply {
            bottomToBottom = PARENT_ID
            leftToLeft = PARENT_ID
            topToBottom = R.id.videoGallery_fragment_header
            rightToLeft = R.id.videoGallery_fragment_reactContent
        }
    }

    val SCROLL_LANDSCAPE: ConstraintLayout.LayoutParams by lazy {
        // Both sizes are 0, so the view stretches from the header to the parent's bottom, right of
        // the video container.
        LayoutParams(0, 0).apply {
            bottomToBottom = PARENT_ID
            rightToRight = PARENT_ID
            topToBottom = R.id.videoGallery_fragment_header
            leftToRight = R.id.videoGallery_fragment_videoContainer

        }
    }

    val SCROLL_PORTRAIT: ConstraintLayout.LayoutParams by lazy {
        LayoutParams(0, 0).apply {
            topToBottom = R.id.videoGallery_fragment_videoContainer
            bottomToBottom = PARENT_ID
            rightToRight = PARENT_ID
            leftToLeft = PARENT_ID
        }
    }
}
