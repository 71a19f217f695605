package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.sdk.ui.component.SdkUiScope
import dagger.Module
import dagger.Provides

/**
 * The SDK tracks no day-of-event usage (a tracking service, not rebuilt here).
 */
@Module
class SdkDummyTrackingModule {
    @Provides
    @SdkUiScope
    fun provideDummyDayOfEventTracking(): DayOfEventTracking = object : DayOfEventTracking {}
}
