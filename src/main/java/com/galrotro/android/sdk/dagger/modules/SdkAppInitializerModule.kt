/*
 * Hands the app-startup initializer to the Dagger graph. Dagger injects seven initializer objects
 * into one provider method, which wraps them in an AppInitializer. The set that holds them keeps
 * the order in which they are listed, so that order is fixed here and not by the parameter order.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.compose.feature.initializer.SgComposeAppInitializer
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.contract.initializable.AppInitializer
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImplInitializer
import com.galrotro.android.epoxy.GalroTroEpoxyInitializer
import com.galrotro.android.mapbox.MapboxInitializer
import com.galrotro.android.sdk.sale.MarketplaceControllerImplInitializer
import com.galrotro.android.work.WorkManagerInitializer
import com.galrotro.navigation.utils.GlobalContextPoolSchedulerInitializer

import dagger.Module
import dagger.Provides

@Module
object SdkAppInitializerModule {
    /**
     * Unscoped, so Dagger builds a new AppInitializer each time one is requested, but it reuses
     * whatever scoping the injected initializers have.
     */
    @Provides
    fun provideAppInitializer(
        marketplaceControllerImplInitializer: MarketplaceControllerImplInitializer,
        mapboxInitializer: MapboxInitializer,
        galroTroEpoxyInitializer: GalroTroEpoxyInitializer,
        workManagerInitializer: WorkManagerInitializer,
        myTickRepoImplInitializer: MyTicketsRepositoryImplInitializer,
        sgComposeAppInitializer: SgComposeAppInitializer,
        globalContextPoolSchedulerInitializer: GlobalContextPoolSchedulerInitializer,
    ): AppInitializer {
        return AppInitializer(
            linkedSetOf<AppInitializable>(
                mapboxInitializer,
                galroTroEpoxyInitializer,
                marketplaceControllerImplInitializer,
                workManagerInitializer,
                myTickRepoImplInitializer,
                sgComposeAppInitializer,
                globalContextPoolSchedulerInitializer
            )
        )
    }
}
