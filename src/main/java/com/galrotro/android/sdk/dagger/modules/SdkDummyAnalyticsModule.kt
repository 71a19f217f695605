package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.dayofevent.ticketsale.listongalrotro.analytics.ListOnGalroTroAnalytics
import dagger.Module
import dagger.Provides

/**
 * The SDK sends no analytics of its own (an analytics service, not rebuilt here).
 */
@Module
class SdkDummyAnalyticsModule {
    @Provides
    fun provideDummyListOnGalroTroAnalytics(): ListOnGalroTroAnalytics = object : ListOnGalroTroAnalytics {}
}
