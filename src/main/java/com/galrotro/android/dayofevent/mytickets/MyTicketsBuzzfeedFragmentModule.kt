/*
 * Dagger module that builds the tickets feed's ingestions, prompt and transfer accept controllers
 * by passing each provider's arguments straight to the controller's constructor. None of the
 * methods has a scope annotation, so Dagger calls the method again for each place that asks for
 * the type, and no instance is shared.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import dagger.Module
import dagger.Provides

@Module
class MyTicketsBuzzfeedFragmentModule {
    @Provides
    fun provideIngestionsController(api: CoreGalroTroApi, crashReporter: CrashReporter): MyTicketsIngestionsController =
        MyTicketsIngestionsController(api, crashReporter)

    @Provides
    fun providePromptsController(
        analytics: MyTicketsPromptControllerAnalytics,
        promptClient: DayOfEventCompatPromptClient,
    ): MyTicketsPromptController = MyTicketsPromptController(analytics, promptClient)

    /**
     * Dagger matches these parameters by type, so their order here does not matter; the
     * constructor call fixes the order the controller receives them in.
     */
    @Provides
    fun provideMyTicketsTransferAcceptController(
        api: CoreGalroTroApi,
        rxSchedulerFactory: RxSchedulerFactory,
        logger: Logger,
        analytics: TransferAcceptDeclineAnalytics,
        authLogoutController: AuthLogoutController,
    ): MyTicketsTransferAcceptController =
        MyTicketsTransferAcceptController(api, rxSchedulerFactory, logger, analytics, authLogoutController)
}
