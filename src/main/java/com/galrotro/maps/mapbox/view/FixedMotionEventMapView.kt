package com.galrotro.maps.mapbox.view

import android.content.Context
import android.util.AttributeSet
import com.mapbox.mapboxsdk.maps.MapView

/** The hybrid map's Mapbox map view. */
class FixedMotionEventMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MapView(context, attrs)
