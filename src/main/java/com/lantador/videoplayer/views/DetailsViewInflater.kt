/*
 * Inflates a details panel and exposes its root view, with helpers for visibility, opacity, texts
 * and the share click. Every child view is looked up once at construction, so the layout must
 * contain each id, and the caller adds view to a hierarchy itself.
 */
package com.lantador.videoplayer.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.lantador.R

/**
 * Inflates the inflated_details_view.xml layout and generates properties
 * that can be manipulated in kotlin
 */
class DetailsViewInflater(context: Context) {

    /**
     * The throwaway LinearLayout parent only supplies layout params, since attachToRoot is false.
     * The cast requires the layout's root to be a LinearLayout.
     */
    val view: LinearLayout =
        LayoutInflater.from(context)
            .inflate(
                R.layout.inflated_details_view,
                LinearLayout(context),
                false
            ) as LinearLayout

    private val subtitleView: TextView = view.findViewById(R.id.videoGallery_inflated_subtitle)
    private val additionalDetailText: TextView =
        view.findViewById(R.id.videoGallery_inflated_additionalDetailsText)
    private val shareButton: ImageButton = view.findViewById(R.id.videoGallery_inflated_shareButton)

    fun changeVisibility(shouldBeVisible: Boolean) {
        view.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
    }

    fun changeOpacity(shouldBeFullyVisible: Boolean) {
        view.alpha = if (shouldBeFullyVisible) 1.0f else 0.25f
    }

    /**
     * A null argument leaves that text unchanged.
     */
    fun changeDetailsTitles(mainTitle: String? = null, additionalDetail: String? = null) {
        mainTitle?.let { subtitleView.text = it }
        additionalDetail?.let { additionalDetailText.text = it }
    }

    fun setOnShareButtonClick(block: () -> Unit) {
        shareButton.setOnClickListener { block() }
    }
}
