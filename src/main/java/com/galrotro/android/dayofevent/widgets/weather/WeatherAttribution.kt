package com.galrotro.android.dayofevent.widgets.weather

/**
 * Who the weather widget's forecast comes from, shown under it. The SDK binds one with no
 * attribution.
 */
interface WeatherAttribution {
    /** The source's name, or null to show none. */
    val sourceName: String? get() = null
}
