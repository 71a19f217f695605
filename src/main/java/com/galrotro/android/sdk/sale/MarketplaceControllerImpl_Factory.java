/*
 * Dagger Factory for MarketplaceControllerImpl. It holds one Provider per constructor parameter,
 * and get() resolves all seven providers to build a new controller. create wraps providers into a
 * factory. newInstance takes values that are already resolved and calls the constructor in the
 * same argument order. Neither path calls initialize(), so the controller's message subscriptions
 * start only when the code that receives the controller calls initialize() itself.
 */
package com.galrotro.android.sdk.sale;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.messaging.message.MarketplaceMessageRouter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketplaceControllerImpl_Factory implements Factory<MarketplaceControllerImpl> {
  private final Provider<Logger> loggerProvider;

  private final Provider<MarketplaceNotifier> marketplaceNotifierProvider;

  private final Provider<MarketplaceMessageRouter> messagingRouterProvider;

  private final Provider<NetworkStatusService> networkStatusProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider;

  /**
   * Only stores the providers; no dependency is created until get() runs.
   */
  public MarketplaceControllerImpl_Factory(Provider<Logger> loggerProvider,
      Provider<MarketplaceNotifier> marketplaceNotifierProvider,
      Provider<MarketplaceMessageRouter> messagingRouterProvider,
      Provider<NetworkStatusService> networkStatusProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider) {
    this.loggerProvider = loggerProvider;
    this.marketplaceNotifierProvider = marketplaceNotifierProvider;
    this.messagingRouterProvider = messagingRouterProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.ticketUpdateNotifierProvider = ticketUpdateNotifierProvider;
  }

  @Override
  public MarketplaceControllerImpl get() {
    // Every provider is resolved again on each call. Whether the logger, router or notifiers are
    // shared between controllers therefore depends on those providers, not on this factory.
    return newInstance(loggerProvider.get(), marketplaceNotifierProvider.get(), messagingRouterProvider.get(), networkStatusProvider.get(), rxSchedulerFactoryProvider.get(), coreGalroTroApiProvider.get(), ticketUpdateNotifierProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point so callers can build the factory
   * without calling new.
   */
  public static MarketplaceControllerImpl_Factory create(Provider<Logger> loggerProvider,
      Provider<MarketplaceNotifier> marketplaceNotifierProvider,
      Provider<MarketplaceMessageRouter> messagingRouterProvider,
      Provider<NetworkStatusService> networkStatusProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider) {
    return new MarketplaceControllerImpl_Factory(loggerProvider, marketplaceNotifierProvider, messagingRouterProvider, networkStatusProvider, rxSchedulerFactoryProvider, coreGalroTroApiProvider, ticketUpdateNotifierProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the dependencies can build a
   * controller directly. No null checks are made here.
   */
  public static MarketplaceControllerImpl newInstance(Logger logger,
      MarketplaceNotifier marketplaceNotifier, MarketplaceMessageRouter messagingRouter,
      NetworkStatusService networkStatus, RxSchedulerFactory rxSchedulerFactory,
      CoreGalroTroApi coreGalroTroApi, DayOfEventUpdateNotifier ticketUpdateNotifier) {
    return new MarketplaceControllerImpl(logger, marketplaceNotifier, messagingRouter, networkStatus, rxSchedulerFactory, coreGalroTroApi, ticketUpdateNotifier);
  }
}
