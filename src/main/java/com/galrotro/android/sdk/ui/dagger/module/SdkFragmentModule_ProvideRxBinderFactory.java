package com.galrotro.android.sdk.ui.dagger.module;

import com.galrotro.android.rx.binder.RxBinder;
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
public final class SdkFragmentModule_ProvideRxBinderFactory implements Factory<RxBinder> {
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<RxBinder.BinderTracker> binderTrackerProvider;

  public SdkFragmentModule_ProvideRxBinderFactory(Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<RxBinder.BinderTracker> binderTrackerProvider) {
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.binderTrackerProvider = binderTrackerProvider;
  }

  @Override
  public RxBinder get() {
    return provideRxBinder(rxSchedulerFactoryProvider.get(), binderTrackerProvider.get());
  }

  public static SdkFragmentModule_ProvideRxBinderFactory create(Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<RxBinder.BinderTracker> binderTrackerProvider) {
    return new SdkFragmentModule_ProvideRxBinderFactory(rxSchedulerFactoryProvider, binderTrackerProvider);
  }

  public static RxBinder provideRxBinder(RxSchedulerFactory rxSchedulerFactory, RxBinder.BinderTracker binderTracker) {
    return Preconditions.checkNotNullFromProvides(SdkFragmentModule.INSTANCE.provideRxBinder(rxSchedulerFactory, binderTracker));
  }
}
