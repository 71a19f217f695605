/*
 * Supplies two bindings to the fragment's subcomponent. The first is a transfer-and-sell
 * controller, built from the API client, scheduler factory, logger, logout controller and
 * transfer-cancel analytics. The second is the Scheduler that the screen's rows are built on,
 * which is RxJava's shared single-thread scheduler. Neither provider is scoped.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

@Module
class EventTicketsFragmentModule {
    /**
     * Unscoped, so every injection point receives a newly constructed controller rather than a
     * shared one.
     */
    @Provides
    fun provideEventTicketsTransferSellController(
        api: CoreGalroTroApi,
        rxSchedulerFactory: RxSchedulerFactory,
        logger: Logger,
        authLogoutController: AuthLogoutController,
        analytics: TransferCancelAnalytics,
    ): EventTicketsTransferSellControllerImpl =
        EventTicketsTransferSellControllerImpl(api, rxSchedulerFactory, logger, authLogoutController, analytics)

    /** The screen's rows are built off the main thread, one model at a time. */
    @Provides
    fun provideEpoxyTransformerScheduler(): Scheduler = Schedulers.single()
}
