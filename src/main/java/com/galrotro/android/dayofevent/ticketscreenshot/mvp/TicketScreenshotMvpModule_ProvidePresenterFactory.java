/*
 * Builds the screenshot presenter by calling the given module's providePresenter with the passed
 * navigator, image cache and scheduler factory.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Preconditions;

/**
 * Creates the ticket screenshot presenter from its module.
 */
public final class TicketScreenshotMvpModule_ProvidePresenterFactory {
  /**
   * The private constructor keeps callers to the static method.
   */
  private TicketScreenshotMvpModule_ProvidePresenterFactory() {
  }

  public static TicketScreenshotPresenter providePresenter(TicketScreenshotMvpModule instance,
      DayOfEventNavigator navigator, ScreenshotImageCache screenshotImageCache,
      RxSchedulerFactory2 rxSchedulerFactory) {
    // A null result throws NullPointerException from checkNotNullFromProvides instead of reaching
    // the fragment.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(navigator, screenshotImageCache, rxSchedulerFactory));
  }
}
