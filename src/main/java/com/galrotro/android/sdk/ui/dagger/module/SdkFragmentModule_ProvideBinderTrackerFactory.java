package com.galrotro.android.sdk.ui.dagger.module;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.binder.RxBinder;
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
public final class SdkFragmentModule_ProvideBinderTrackerFactory implements Factory<RxBinder.BinderTracker> {
  private final Provider<Logger> loggerProvider;

  public SdkFragmentModule_ProvideBinderTrackerFactory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RxBinder.BinderTracker get() {
    return provideBinderTracker(loggerProvider.get());
  }

  public static SdkFragmentModule_ProvideBinderTrackerFactory create(Provider<Logger> loggerProvider) {
    return new SdkFragmentModule_ProvideBinderTrackerFactory(loggerProvider);
  }

  public static RxBinder.BinderTracker provideBinderTracker(Logger logger) {
    return Preconditions.checkNotNullFromProvides(SdkFragmentModule.INSTANCE.provideBinderTracker(logger));
  }
}
