/*
 * Fills the injectable fields of a TicketIngestionWorker under Dagger's MembersInjector contract.
 * The create factory, like the constructor, stores one Provider per dependency. injectMembers then
 * calls get on each provider in turn and hands each result to a static setter, which assigns the
 * worker field directly. These setters can also be called on their own to set a single field.
 * Because they write fields directly, those worker fields must be visible from this package.
 */
package com.galrotro.android.dayofevent.ingestions;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TicketIngestionWorker_MembersInjector implements MembersInjector<TicketIngestionWorker> {
  /**
   * Providers are held rather than values, so no dependency is resolved until injectMembers runs.
   */
  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<DoETicketIngestionController> ingestionControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DoETicketIngestionNotifier> notifierProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TicketIngestionWorker_MembersInjector(Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<DoETicketIngestionController> ingestionControllerProvider,
      Provider<Logger> loggerProvider, Provider<DoETicketIngestionNotifier> notifierProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.rxSchedProvider = rxSchedProvider;
    this.ingestionControllerProvider = ingestionControllerProvider;
    this.loggerProvider = loggerProvider;
    this.notifierProvider = notifierProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<TicketIngestionWorker> create(
      Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<DoETicketIngestionController> ingestionControllerProvider,
      Provider<Logger> loggerProvider, Provider<DoETicketIngestionNotifier> notifierProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TicketIngestionWorker_MembersInjector(rxSchedProvider, ingestionControllerProvider, loggerProvider, notifierProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(TicketIngestionWorker instance) {
    // Each call asks every provider again, so whether two workers share an instance depends on how
    // each binding is scoped.
    injectRxSched(instance, rxSchedProvider.get());
    injectIngestionController(instance, ingestionControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectNotifier(instance, notifierProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static void injectRxSched(TicketIngestionWorker instance, RxSchedulerFactory rxSched) {
    instance.rxSched = rxSched;
  }

  public static void injectIngestionController(TicketIngestionWorker instance,
      DoETicketIngestionController ingestionController) {
    instance.ingestionController = ingestionController;
  }

  public static void injectLogger(TicketIngestionWorker instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectNotifier(TicketIngestionWorker instance,
      DoETicketIngestionNotifier notifier) {
    instance.notifier = notifier;
  }

  /**
   * The qualifier means the dispatcher must come from the binding named CoroutineIODispatcher, not
   * from any unqualified CoroutineDispatcher.
   */
  @Named("CoroutineIODispatcher")
  public static void injectIoDispatcher(TicketIngestionWorker instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
