package com.galrotro.maps.mapbox.hybrid

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The layer over the hybrid map where debug builds draw. */
class HybridMapDebugOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
