package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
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
public final class DayOfEventRepositoryModule_Companion_ProvideEventTicketsRefetcherFactory implements Factory<EventTicketsRefetcher> {
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_Companion_ProvideEventTicketsRefetcherFactory(Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public EventTicketsRefetcher get() {
    return provideEventTicketsRefetcher(rxSchedulerFactoryProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvideEventTicketsRefetcherFactory create(Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvideEventTicketsRefetcherFactory(rxSchedulerFactoryProvider);
  }

  public static EventTicketsRefetcher provideEventTicketsRefetcher(RxSchedulerFactory2 rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.provideEventTicketsRefetcher(rxSchedulerFactory));
  }
}
