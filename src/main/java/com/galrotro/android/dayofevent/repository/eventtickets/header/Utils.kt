/*
 * Maps a header image kind to the matching URL in an Images model, or to null when that image is
 * absent.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import android.content.Context
import com.galrotro.android.dayofevent.api.model.core.Images
import com.galrotro.android.dayofevent.api.model.core.LayeredImage
import com.galrotro.android.plotServiceUrl
import com.galrotro.android.ui.utilities.dpToPx

fun Images.urlForType(context: Context, type: HeaderImageType, zIndex: Float? = null): String? {
    return when (type) {
        is HeaderImageType.Performer -> {
            // With usePlotService, the performer image goes through plotServiceUrl, sized 328 by
            // 344 dp converted to pixels for this context.
            if (type.usePlotService) {
                performerImage?.let {
                    plotServiceUrl(it, 328.dpToPx(context), 344.dpToPx(context))
                }
            } else {
                performerImage
            }
        }

        HeaderImageType.FlattenedLayeredImage -> flattenedImage
        HeaderImageType.LayeredImage -> {
            // This takes the first layer whose zIndex equals the argument, compared as nullable
            // Floats, so a null zIndex matches only layers with no zIndex.
            layers?.find { it.zIndex == zIndex }?.url
        }

        HeaderImageType.Compact -> compactImage
        HeaderImageType.Primary -> primaryLogo
        HeaderImageType.Secondary -> secondaryLogo
    }
}
