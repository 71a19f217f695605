/*
 * Dagger Factory that builds a new MarketsControllerImpl on each get(), taking the API and
 * scheduler factory from their providers at that moment. create wraps providers into a factory,
 * and newInstance is the plain constructor call that get() delegates to.
 */
package com.galrotro.android.sdk.listing;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketsControllerImpl_Factory implements Factory<MarketsControllerImpl> {
  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  public MarketsControllerImpl_Factory(
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public MarketsControllerImpl get() {
    // Providers are resolved on every call rather than once, so each get() yields a distinct
    // controller with its own initial-fetch flag.
    return newInstance(coreGalroTroApiProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static MarketsControllerImpl_Factory create(
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new MarketsControllerImpl_Factory(coreGalroTroApiProvider, rxSchedulerFactoryProvider);
  }

  public static MarketsControllerImpl newInstance(CoreGalroTroApi coreGalroTroApi,
      RxSchedulerFactory rxSchedulerFactory) {
    return new MarketsControllerImpl(coreGalroTroApi, rxSchedulerFactory);
  }
}
