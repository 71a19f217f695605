/*
 * Dagger module, visible only inside its Kotlin module, that provides the screenshot presenter as
 * its interface. It is backed by a new TicketScreenshotPresenterImpl built from the navigator, the
 * screenshot image cache and the scheduler factory.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides

@Module
internal class TicketScreenshotMvpModule {
    @Provides
    fun providePresenter(
        navigator: DayOfEventNavigator,
        screenshotImageCache: ScreenshotImageCache,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): TicketScreenshotPresenter = TicketScreenshotPresenterImpl(navigator, screenshotImageCache, rxSchedulerFactory)
}
