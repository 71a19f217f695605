/*
 * Static helper that calls the module's providePresenter with the given dependencies and returns
 * the result after a null check. Its constructor is private, so it is used only through its static
 * method.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp;

import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

/**
 * Calls EventTicketsMvpModule.providePresenter.
 */
public final class EventTicketsMvpModule_ProvidePresenterFactory {
  private EventTicketsMvpModule_ProvidePresenterFactory() {
  }

  public static EventTicketsPresenter providePresenter(EventTicketsMvpModule instance, EventTicketsRepository eventTicketsRepository, EventTicketsAnalytics analytics, DayOfEventNavigator navigator, ScheduleBrightnessHelper scheduleBrightnessHelper, RxSchedulerFactory2 rxSchedulerFactory, Scheduler presenterScheduler) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. The
    // Kotlin method's non-null return type means the check passes.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(eventTicketsRepository, analytics, navigator, scheduleBrightnessHelper, rxSchedulerFactory, presenterScheduler));
  }
}
