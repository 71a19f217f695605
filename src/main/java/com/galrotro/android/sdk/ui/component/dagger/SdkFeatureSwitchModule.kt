package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.sdk.ui.component.SdkUiScope
import dagger.Module
import dagger.Provides

/**
 * The SDK's switches: the day-of-event features it ships keep their defaults.
 */
@Module
class SdkFeatureSwitchModule {
    @Provides
    @SdkUiScope
    @JvmName("provideDayOfEventFeatureSwitch\$sdk_release")
    internal fun provideDayOfEventFeatureSwitch(): DayOfEventFeatureSwitch = object : DayOfEventFeatureSwitch {}
}
