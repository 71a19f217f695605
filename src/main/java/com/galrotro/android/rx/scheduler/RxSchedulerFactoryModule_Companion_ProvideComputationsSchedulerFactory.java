package com.galrotro.android.rx.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.Scheduler;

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
public final class RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideComputationsScheduler();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideComputationsScheduler() {
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.provideComputationsScheduler());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideComputationsSchedulerFactory();
  }
}
