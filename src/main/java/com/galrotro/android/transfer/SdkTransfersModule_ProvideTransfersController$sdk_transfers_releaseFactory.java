package com.galrotro.android.transfer;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.galrotro.android.sdk.network.LongTimeout")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory implements Factory<SdkTransfersController> {
  private final Provider<CoreGalroTroApi> apiProvider;

  private final Provider<AuthController> controllerProvider;

  private final Provider<NetworkStatusService> statusProvider;

  private final Provider<RxSchedulerFactory> schedProvider;

  private final Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider;

  private final Provider<Logger> loggerProvider;

  public SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory(Provider<CoreGalroTroApi> apiProvider, Provider<AuthController> controllerProvider, Provider<NetworkStatusService> statusProvider, Provider<RxSchedulerFactory> schedProvider, Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider, Provider<Logger> loggerProvider) {
    this.apiProvider = apiProvider;
    this.controllerProvider = controllerProvider;
    this.statusProvider = statusProvider;
    this.schedProvider = schedProvider;
    this.ticketUpdateNotifierProvider = ticketUpdateNotifierProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SdkTransfersController get() {
    return provideTransfersController$sdk_transfers_release(apiProvider.get(), controllerProvider.get(), statusProvider.get(), schedProvider.get(), ticketUpdateNotifierProvider.get(), loggerProvider.get());
  }

  public static SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory create(Provider<CoreGalroTroApi> apiProvider, Provider<AuthController> controllerProvider, Provider<NetworkStatusService> statusProvider, Provider<RxSchedulerFactory> schedProvider, Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider, Provider<Logger> loggerProvider) {
    return new SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory(apiProvider, controllerProvider, statusProvider, schedProvider, ticketUpdateNotifierProvider, loggerProvider);
  }

  public static SdkTransfersController provideTransfersController$sdk_transfers_release(CoreGalroTroApi api, AuthController controller, NetworkStatusService status, RxSchedulerFactory sched, DayOfEventUpdateNotifier ticketUpdateNotifier, Logger logger) {
    return Preconditions.checkNotNullFromProvides(SdkTransfersModule.INSTANCE.provideTransfersController$sdk_transfers_release(api, controller, status, sched, ticketUpdateNotifier, logger));
  }
}
