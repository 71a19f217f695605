package com.galrotro.android.sdk.sale;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.messaging.message.MarketplaceMessageRouter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory implements Factory<MarketplaceController> {
  private final SdkSalesModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<MarketplaceNotifier> marketplaceNotifierProvider;

  private final Provider<MarketplaceMessageRouter> messagingRouterProvider;

  private final Provider<NetworkStatusService> networkStatusProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CoreGalroTroApi> apiProvider;

  private final Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider;

  public SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory(SdkSalesModule module,
      Provider<Logger> loggerProvider, Provider<MarketplaceNotifier> marketplaceNotifierProvider,
      Provider<MarketplaceMessageRouter> messagingRouterProvider,
      Provider<NetworkStatusService> networkStatusProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> apiProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.marketplaceNotifierProvider = marketplaceNotifierProvider;
    this.messagingRouterProvider = messagingRouterProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.apiProvider = apiProvider;
    this.ticketUpdateNotifierProvider = ticketUpdateNotifierProvider;
  }

  @Override
  public MarketplaceController get() {
    return provideMarketplaceController$sdk_sales_release(module, loggerProvider.get(), marketplaceNotifierProvider.get(), messagingRouterProvider.get(), networkStatusProvider.get(), rxSchedulerFactoryProvider.get(), apiProvider.get(), ticketUpdateNotifierProvider.get());
  }

  public static SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory create(
      SdkSalesModule module, Provider<Logger> loggerProvider,
      Provider<MarketplaceNotifier> marketplaceNotifierProvider,
      Provider<MarketplaceMessageRouter> messagingRouterProvider,
      Provider<NetworkStatusService> networkStatusProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> apiProvider,
      Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider) {
    return new SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory(module, loggerProvider, marketplaceNotifierProvider, messagingRouterProvider, networkStatusProvider, rxSchedulerFactoryProvider, apiProvider, ticketUpdateNotifierProvider);
  }

  public static MarketplaceController provideMarketplaceController$sdk_sales_release(
      SdkSalesModule instance, Logger logger, MarketplaceNotifier marketplaceNotifier,
      MarketplaceMessageRouter messagingRouter, NetworkStatusService networkStatus,
      RxSchedulerFactory rxSchedulerFactory, CoreGalroTroApi api,
      DayOfEventUpdateNotifier ticketUpdateNotifier) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketplaceController$sdk_sales_release(logger, marketplaceNotifier, messagingRouter, networkStatus, rxSchedulerFactory, api, ticketUpdateNotifier));
  }
}
