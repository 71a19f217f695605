package com.galrotro.android.dayofevent.repository.eventtickets;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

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
public final class EventTicketsFetchWorker_MembersInjector implements MembersInjector<EventTicketsFetchWorker> {
  private final Provider<Logger> loggerProvider;

  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  public EventTicketsFetchWorker_MembersInjector(Provider<Logger> loggerProvider, Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
  }

  public static MembersInjector<EventTicketsFetchWorker> create(Provider<Logger> loggerProvider, Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    return new EventTicketsFetchWorker_MembersInjector(loggerProvider, eventTicketsRepositoryProvider);
  }

  @Override
  public void injectMembers(EventTicketsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectEventTicketsRepository(instance, eventTicketsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker.eventTicketsRepository")
  public static void injectEventTicketsRepository(EventTicketsFetchWorker instance, EventTicketsRepository eventTicketsRepository) {
    instance.eventTicketsRepository = eventTicketsRepository;
  }
}
