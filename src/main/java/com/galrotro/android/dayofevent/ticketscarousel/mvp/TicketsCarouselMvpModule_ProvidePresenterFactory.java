/*
 * Static entry point that builds the carousel presenter by calling the given module's
 * providePresenter with the supplied dependencies.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.internal.Preconditions;

/**
 * Builds the carousel presenter through its module.
 */
public final class TicketsCarouselMvpModule_ProvidePresenterFactory {
  /**
   * The private constructor keeps callers to the static method.
   */
  private TicketsCarouselMvpModule_ProvidePresenterFactory() {
  }

  public static TicketsCarouselPresenter providePresenter(TicketsCarouselMvpModule instance,
      EventTicketsRepository eventTicketsRepository, PdfRepository pdfRepository,
      DayOfEventNavigator navigator, ScheduleBrightnessHelper scheduleBrightnessHelper,
      RxSchedulerFactory2 rxSchedulerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. Callers
    // therefore get either a presenter or that failure, not a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(eventTicketsRepository, pdfRepository, navigator, scheduleBrightnessHelper, rxSchedulerFactory));
  }
}
