package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.listing.MarketsController;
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
public final class SdkMarketsModule_ProvideMarketsControllerFactory implements Factory<MarketsController> {
  private final SdkMarketsModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  public SdkMarketsModule_ProvideMarketsControllerFactory(SdkMarketsModule module, Provider<CoreGalroTroApi> apiProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public MarketsController get() {
    return provideMarketsController(module, apiProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static SdkMarketsModule_ProvideMarketsControllerFactory create(SdkMarketsModule module, Provider<CoreGalroTroApi> apiProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new SdkMarketsModule_ProvideMarketsControllerFactory(module, apiProvider, rxSchedulerFactoryProvider);
  }

  public static MarketsController provideMarketsController(SdkMarketsModule instance, CoreGalroTroApi api, RxSchedulerFactory rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketsController(api, rxSchedulerFactory));
  }
}
