package com.galrotro.android.dayofevent.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.reactivex.Scheduler;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.galrotro.android.dayofevent.repository.shared.DayOfEventCache"})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DayOfEventRepositoryModule_Companion_ProvideWriteSchedulerFactory implements Factory<Scheduler> {
  public DayOfEventRepositoryModule_Companion_ProvideWriteSchedulerFactory() {
  }

  @Override
  public Scheduler get() {
    return provideWriteScheduler();
  }

  public static DayOfEventRepositoryModule_Companion_ProvideWriteSchedulerFactory create() {
    return new DayOfEventRepositoryModule_Companion_ProvideWriteSchedulerFactory();
  }

  public static Scheduler provideWriteScheduler() {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.provideWriteScheduler());
  }
}
