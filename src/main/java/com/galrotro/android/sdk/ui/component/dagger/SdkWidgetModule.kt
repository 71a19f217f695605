/*
 * Provides one WeatherAttribution per SdkUiScope that overrides nothing; the JvmName pins the name
 * that the generated factory calls.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution
import com.galrotro.android.sdk.ui.component.SdkUiScope
import dagger.Module
import dagger.Provides

@Module
class SdkWidgetModule {
    @Provides
    @SdkUiScope
    @JvmName("provideWeatherAttribution\$sdk_release")
    internal fun provideWeatherAttribution(): WeatherAttribution = object : WeatherAttribution {}
}
