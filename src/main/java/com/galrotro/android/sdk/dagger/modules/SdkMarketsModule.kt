/*
 * Exposes MarketsControllerImpl as the MarketsController, built from the core API and the Rx
 * scheduler factory.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.listing.MarketsController
import com.galrotro.android.sdk.listing.MarketsControllerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SdkMarketsModule {
    @Provides
    @Singleton
    fun provideMarketsController(api: CoreGalroTroApi, rxSchedulerFactory: RxSchedulerFactory): MarketsController =
        MarketsControllerImpl(api, rxSchedulerFactory)
}
