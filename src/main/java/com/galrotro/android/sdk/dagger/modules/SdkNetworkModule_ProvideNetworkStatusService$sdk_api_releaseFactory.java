package com.galrotro.android.sdk.dagger.modules;

import android.net.ConnectivityManager;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.broadcast.BroadcastObservable;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.reactivex.Observable;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory implements Factory<NetworkStatusService> {
  private final SdkNetworkModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<Observable<BroadcastObservable.Broadcast>> connectivityChangesProvider;

  public SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory(
      SdkNetworkModule module, Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<Observable<BroadcastObservable.Broadcast>> connectivityChangesProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.connectivityChangesProvider = connectivityChangesProvider;
  }

  @Override
  public NetworkStatusService get() {
    return provideNetworkStatusService$sdk_api_release(module, connectivityManagerProvider.get(), rxSchedulerFactoryProvider.get(), connectivityChangesProvider.get());
  }

  public static SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory create(
      SdkNetworkModule module, Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<Observable<BroadcastObservable.Broadcast>> connectivityChangesProvider) {
    return new SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory(module, connectivityManagerProvider, rxSchedulerFactoryProvider, connectivityChangesProvider);
  }

  public static NetworkStatusService provideNetworkStatusService$sdk_api_release(
      SdkNetworkModule instance, ConnectivityManager connectivityManager,
      RxSchedulerFactory2 rxSchedulerFactory,
      Observable<BroadcastObservable.Broadcast> connectivityChanges) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStatusService$sdk_api_release(connectivityManager, rxSchedulerFactory, connectivityChanges));
  }
}
