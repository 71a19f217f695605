/*
 * Dagger module that builds the event tickets presenter from its injected collaborators. It also
 * provides the Scheduler the presenter receives, so repository observation and refresh requests
 * run on RxJava's single shared worker thread, one after another.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

@Module
class EventTicketsMvpModule {
    /**
     * Has no scope annotation, so each request for the presenter builds a new instance.
     */
    @Provides
    fun providePresenter(
        eventTicketsRepository: EventTicketsRepository,
        analytics: EventTicketsAnalytics,
        navigator: DayOfEventNavigator,
        scheduleBrightnessHelper: ScheduleBrightnessHelper,
        rxSchedulerFactory: RxSchedulerFactory2,
        presenterScheduler: Scheduler,
    ): EventTicketsPresenter =
        EventTicketsPresenter(eventTicketsRepository, analytics, navigator, scheduleBrightnessHelper, rxSchedulerFactory, presenterScheduler)

    /** The presenter's work runs on one thread of its own, in order. */
    @Provides
    fun providePresenterScheduler(): Scheduler = Schedulers.single()
}
