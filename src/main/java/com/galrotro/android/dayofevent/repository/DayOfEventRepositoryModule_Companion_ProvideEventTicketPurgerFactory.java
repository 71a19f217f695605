package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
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
public final class DayOfEventRepositoryModule_Companion_ProvideEventTicketPurgerFactory implements Factory<DayOfEventCachePurger> {
  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  public DayOfEventRepositoryModule_Companion_ProvideEventTicketPurgerFactory(Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    return provideEventTicketPurger(eventTicketsRepositoryProvider.get());
  }

  public static DayOfEventRepositoryModule_Companion_ProvideEventTicketPurgerFactory create(Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    return new DayOfEventRepositoryModule_Companion_ProvideEventTicketPurgerFactory(eventTicketsRepositoryProvider);
  }

  public static DayOfEventCachePurger provideEventTicketPurger(EventTicketsRepository eventTicketsRepository) {
    return Preconditions.checkNotNullFromProvides(DayOfEventRepositoryModule.Companion.provideEventTicketPurger(eventTicketsRepository));
  }
}
