/*
 * Loads a header image into an ImageView. A performer header first tries the URL built from a copy
 * with true and, on error, retries with a copy with false. Any other type gets one attempt.
 * onImageLoadFinished runs after the last attempt, whether it succeeded or failed.
 */
package com.galrotro.android.dayofevent.ui.view

import android.widget.ImageView
import com.galrotro.android.dayofevent.api.model.core.Images
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.loadBlankSafe

internal fun ImageView.loadHeaderImage(
    imageLoader: SgImageLoader,
    images: Images,
    type: HeaderImageType,
    onImageLoadFinished: () -> Unit = {},
): SgImageLoader.Disposable {
    return loadBlankSafe(
        imageLoader,
        images.urlForType(
            context,
            if (type is HeaderImageType.Performer) type.copy(true) else type,
        ),
        onSuccess = {
            onImageLoadFinished()
        },
        onError = {
            // fall back to the non-lazy performer image before giving up
            if (type is HeaderImageType.Performer) {
                // The handle from this retry is not returned, so disposing the result of
                // loadHeaderImage does not reach it.
                loadBlankSafe(
                    imageLoader,
                    images.urlForType(
                        context,
                        type.copy(false),
                    ),
                    onSuccess = {
                        onImageLoadFinished()
                    },
                    onError = {
                        onImageLoadFinished()
                    },
                )
            } else {
                // Non-performer types have no retry, so failure reports that loading is finished
                // right away.
                onImageLoadFinished()
            }
        },
    )
}
