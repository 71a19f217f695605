package com.galrotro.android.rx.scheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.reactivex.Scheduler;
import javax.annotation.processing.Generated;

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
public final class RxSchedulerFactoryModule_Companion_ProvideComputationsScheduler2Factory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideComputationsScheduler2();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideComputationsScheduler2Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideComputationsScheduler2() {
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.provideComputationsScheduler2());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideComputationsScheduler2Factory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideComputationsScheduler2Factory();
  }
}
