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
public final class RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideNotificationScheduler();
  }

  public static RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Scheduler provideNotificationScheduler() {
    return Preconditions.checkNotNullFromProvides(RxSchedulerFactoryModule.provideNotificationScheduler());
  }

  private static final class InstanceHolder {
    private static final RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory INSTANCE = new RxSchedulerFactoryModule_Companion_ProvideNotificationSchedulerFactory();
  }
}
