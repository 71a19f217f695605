/*
 * Supplies the application's AppInitializer by handing seven initializer objects to
 * SdkAppInitializerModule.provideAppInitializer. The constructor only keeps the providers; nothing
 * is resolved until get, which asks each provider in a fixed order and passes the results on. The
 * static provideAppInitializer rejects a null result from the module, so callers never receive a
 * null initializer.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.compose.feature.initializer.SgComposeAppInitializer;
import com.galrotro.android.contract.initializable.AppInitializer;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImplInitializer;
import com.galrotro.android.epoxy.GalroTroEpoxyInitializer;
import com.galrotro.android.mapbox.MapboxInitializer;
import com.galrotro.android.sdk.sale.MarketplaceControllerImplInitializer;
import com.galrotro.android.work.WorkManagerInitializer;
import com.galrotro.navigation.utils.GlobalContextPoolSchedulerInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkAppInitializerModule_ProvideAppInitializerFactory implements Factory<AppInitializer> {
  /**
   * Each field holds a provider, not an initializer, so resolving is deferred to get and repeated
   * on every call.
   */
  private final Provider<MarketplaceControllerImplInitializer> marketplaceControllerImplInitializerProvider;

  private final Provider<MapboxInitializer> mapboxInitializerProvider;

  private final Provider<GalroTroEpoxyInitializer> galroTroEpoxyInitializerProvider;

  private final Provider<WorkManagerInitializer> workManagerInitializerProvider;

  private final Provider<MyTicketsRepositoryImplInitializer> myTickRepoImplInitializerProvider;

  private final Provider<SgComposeAppInitializer> sgComposeAppInitializerProvider;

  private final Provider<GlobalContextPoolSchedulerInitializer> globalContextPoolSchedulerInitializerProvider;

  /**
   * Stores the providers without calling them, so building the factory does not construct any
   * initializer.
   */
  public SdkAppInitializerModule_ProvideAppInitializerFactory(
      Provider<MarketplaceControllerImplInitializer> marketplaceControllerImplInitializerProvider,
      Provider<MapboxInitializer> mapboxInitializerProvider,
      Provider<GalroTroEpoxyInitializer> galroTroEpoxyInitializerProvider,
      Provider<WorkManagerInitializer> workManagerInitializerProvider,
      Provider<MyTicketsRepositoryImplInitializer> myTickRepoImplInitializerProvider,
      Provider<SgComposeAppInitializer> sgComposeAppInitializerProvider,
      Provider<GlobalContextPoolSchedulerInitializer> globalContextPoolSchedulerInitializerProvider) {
    this.marketplaceControllerImplInitializerProvider = marketplaceControllerImplInitializerProvider;
    this.mapboxInitializerProvider = mapboxInitializerProvider;
    this.galroTroEpoxyInitializerProvider = galroTroEpoxyInitializerProvider;
    this.workManagerInitializerProvider = workManagerInitializerProvider;
    this.myTickRepoImplInitializerProvider = myTickRepoImplInitializerProvider;
    this.sgComposeAppInitializerProvider = sgComposeAppInitializerProvider;
    this.globalContextPoolSchedulerInitializerProvider = globalContextPoolSchedulerInitializerProvider;
  }

  @Override
  public AppInitializer get() {
    // Providers are resolved left to right, so any side effects of resolving them happen in this
    // order.
    return provideAppInitializer(marketplaceControllerImplInitializerProvider.get(), mapboxInitializerProvider.get(), galroTroEpoxyInitializerProvider.get(), workManagerInitializerProvider.get(), myTickRepoImplInitializerProvider.get(), sgComposeAppInitializerProvider.get(), globalContextPoolSchedulerInitializerProvider.get());
  }

  /**
   * Static entry point that builds the factory from the same seven providers in the same order as
   * the constructor.
   */
  public static SdkAppInitializerModule_ProvideAppInitializerFactory create(
      Provider<MarketplaceControllerImplInitializer> marketplaceControllerImplInitializerProvider,
      Provider<MapboxInitializer> mapboxInitializerProvider,
      Provider<GalroTroEpoxyInitializer> galroTroEpoxyInitializerProvider,
      Provider<WorkManagerInitializer> workManagerInitializerProvider,
      Provider<MyTicketsRepositoryImplInitializer> myTickRepoImplInitializerProvider,
      Provider<SgComposeAppInitializer> sgComposeAppInitializerProvider,
      Provider<GlobalContextPoolSchedulerInitializer> globalContextPoolSchedulerInitializerProvider) {
    return new SdkAppInitializerModule_ProvideAppInitializerFactory(marketplaceControllerImplInitializerProvider, mapboxInitializerProvider, galroTroEpoxyInitializerProvider, workManagerInitializerProvider, myTickRepoImplInitializerProvider, sgComposeAppInitializerProvider, globalContextPoolSchedulerInitializerProvider);
  }

  /**
   * Callable without a factory when the seven initializers are already at hand.
   */
  public static AppInitializer provideAppInitializer(
      MarketplaceControllerImplInitializer marketplaceControllerImplInitializer,
      MapboxInitializer mapboxInitializer, GalroTroEpoxyInitializer galroTroEpoxyInitializer,
      WorkManagerInitializer workManagerInitializer,
      MyTicketsRepositoryImplInitializer myTickRepoImplInitializer,
      SgComposeAppInitializer sgComposeAppInitializer,
      GlobalContextPoolSchedulerInitializer globalContextPoolSchedulerInitializer) {
    // The module is used through its single INSTANCE; a null return from it throws
    // NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(SdkAppInitializerModule.INSTANCE.provideAppInitializer(marketplaceControllerImplInitializer, mapboxInitializer, galroTroEpoxyInitializer, workManagerInitializer, myTickRepoImplInitializer, sgComposeAppInitializer, globalContextPoolSchedulerInitializer));
  }
}
