/*
 * Static helper that returns the module's presenter Scheduler and throws a NullPointerException if
 * the module gives back null. It has no instances.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

/**
 * Calls EventTicketsMvpModule.providePresenterScheduler.
 */
public final class EventTicketsMvpModule_ProvidePresenterSchedulerFactory {
  private EventTicketsMvpModule_ProvidePresenterSchedulerFactory() {
  }

  public static Scheduler providePresenterScheduler(EventTicketsMvpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterScheduler());
  }
}
