package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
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
public final class SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory implements Factory<DayOfEventCompatPromptClient> {
  private final SdkCompatModule module;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory(SdkCompatModule module, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.module = module;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  @Override
  public DayOfEventCompatPromptClient get() {
    return provideDayOfEventCompatPromptClient$sdk_release(module, rxSchedulerFactoryProvider.get(), coreGalroTroApiProvider.get());
  }

  public static SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory create(SdkCompatModule module, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_releaseFactory(module, rxSchedulerFactoryProvider, coreGalroTroApiProvider);
  }

  public static DayOfEventCompatPromptClient provideDayOfEventCompatPromptClient$sdk_release(SdkCompatModule instance, RxSchedulerFactory rxSchedulerFactory, CoreGalroTroApi coreGalroTroApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideDayOfEventCompatPromptClient$sdk_release(rxSchedulerFactory, coreGalroTroApi));
  }
}
