/*
 * Shows an event image behind a large ticket card, cropped to fill the view. The view injects its
 * image loader when created. setData then picks the image kind from the ticket's display layout
 * and hands the loading, together with the completion callback, to loadHeaderImage.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.android.dayofevent.ui.view.loadHeaderImage
import com.galrotro.android.image.core.SgImageLoader
import javax.inject.Inject

/**
 * The event's picture behind the large ticket card: the performer image for the performer layout,
 * else the compact image. Without display images the view is left blank.
 */
internal class EventTicketsImageBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var imageLoader: SgImageLoader

    init {
        // Injection is skipped in the layout editor, so imageLoader stays uninitialised there.
        if (isInEditMode.not()) {
            context.getViewInjector().inject(this)
        }
        scaleType = ScaleType.CENTER_CROP
    }

    fun setData(data: EventTicketContent, onImageLoadFinished: () -> Unit) {
        val displayInfo = data.displayInfo
        // Without display info the previous image is cleared and the callback still fires, so a
        // caller waiting on it is released.
        if (displayInfo == null) {
            setImageDrawable(null)
            onImageLoadFinished()
            return
        }
        // Any layout other than PERFORMER_IMAGE, including an unknown one, falls back to the
        // compact image.
        val type = if (displayInfo.layout == EventTicketDisplayInfoLayout.PERFORMER_IMAGE) HeaderImageType.Performer() else HeaderImageType.Compact
        loadHeaderImage(imageLoader, displayInfo.images, type, onImageLoadFinished)
    }
}
