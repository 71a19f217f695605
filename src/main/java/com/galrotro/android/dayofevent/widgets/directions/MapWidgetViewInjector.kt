package com.galrotro.android.dayofevent.widgets.directions

import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView

/**
 * Injects the map widget's views.
 */
interface MapWidgetViewInjector {
    fun inject(mapWidgetLyftView: MapWidgetLyftView)
}
