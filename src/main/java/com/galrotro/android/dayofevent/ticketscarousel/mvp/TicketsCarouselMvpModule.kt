/*
 * Dagger module that provides the tickets carousel presenter. It builds a new one from the
 * repositories, navigator, brightness helper and scheduler factory each time it is asked, since
 * the method carries no scope.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides

@Module
class TicketsCarouselMvpModule {
    /**
     * The arguments come from the enclosing graph, and the presenter takes them in the same order.
     */
    @Provides
    fun providePresenter(
        eventTicketsRepository: EventTicketsRepository,
        pdfRepository: PdfRepository,
        navigator: DayOfEventNavigator,
        scheduleBrightnessHelper: ScheduleBrightnessHelper,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): TicketsCarouselPresenter =
        TicketsCarouselPresenter(eventTicketsRepository, pdfRepository, navigator, scheduleBrightnessHelper, rxSchedulerFactory)
}
