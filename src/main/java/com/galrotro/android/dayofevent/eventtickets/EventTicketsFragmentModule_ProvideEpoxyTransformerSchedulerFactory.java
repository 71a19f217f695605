/*
 * Hands the fragment's injection the module's row-building Scheduler, throwing
 * NullPointerException if the provider method returns null.
 */
package com.galrotro.android.dayofevent.eventtickets;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

/**
 * Calls EventTicketsFragmentModule.provideEpoxyTransformerScheduler.
 */
public final class EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory {
  /**
   * Private, so the class is reached only through its static method.
   */
  private EventTicketsFragmentModule_ProvideEpoxyTransformerSchedulerFactory() {
  }

  public static Scheduler provideEpoxyTransformerScheduler(EventTicketsFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEpoxyTransformerScheduler());
  }
}
