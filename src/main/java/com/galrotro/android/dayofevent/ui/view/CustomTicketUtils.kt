package com.galrotro.android.dayofevent.ui.view

import android.content.Context
import com.facebook.device.yearclass.YearClass
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.LayeredImage
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

private const val MIN_YEAR_DEVICE_SUPPORTING_LAYERED_IMAGES = 2015
private const val APPROX_LAYER_IMAGE_BITMAP_SIZE_KB = 3200

fun EventTicketContent.shouldDisplayLayeredImages(context: Context): Boolean {
    // Layers count only for the LAYERED_IMAGE layout; other layouts give null, which makes the
    // result false.
    val layers =
        if (displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE) displayInfo?.images?.layers
        else null
    return shouldDisplayLayeredImages(context, layers)
}

fun shouldDisplayLayeredImages(context: Context, layers: List<LayeredImage>?): Boolean {
    // Null or empty layers, a device year class below 2015, or too little memory each give false.
    return layers.isNotNullOrEmpty() && YearClass.get(context) >= MIN_YEAR_DEVICE_SUPPORTING_LAYERED_IMAGES && isMemoryFreeForLayeredImages(layers)
}

/**
 * Check available memory space to decide if displaying layered images is possible.
 * This calculation is based on the average memory needed to download a layered image bitmap
 * and allocate space on the memory.
 */
private fun isMemoryFreeForLayeredImages(layers: List<LayeredImage>): Boolean {
    val numberOfLayeredImages = layers.size
    // Example: 3 layers need 9600 KB, so a 256 MB heap limit (262144 KB) passes.
    return numberOfLayeredImages >= 1 && (Runtime.getRuntime().maxMemory() / 1024).toInt() > numberOfLayeredImages * APPROX_LAYER_IMAGE_BITMAP_SIZE_KB
}
