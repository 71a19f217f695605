/*
 * Dagger module that makes the tickets feed presenter. Its one provider takes eleven dependencies
 * and passes them in the same order to MyTicketsPresenterImpl, so callers see only the
 * MyTicketsPresenter interface.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.transitions.GalroTroTransitions
import dagger.Module
import dagger.Provides

@Module
class MyTicketsMvpModule {
    /**
     * Unscoped, so Dagger builds a new presenter each time one is requested. The argument order
     * must match the constructor's parameter order.
     */
    @Provides
    fun providePresenter(
        myTicketsRepository: MyTicketsRepository,
        buzzfeedController: MyTicketsBuzzfeedController,
        navigator: DayOfEventNavigator,
        networkStatusService: NetworkStatusService,
        ingestionsController: MyTicketsIngestionsController,
        promptController: MyTicketsPromptController,
        transferAcceptController: MyTicketsTransferAcceptController,
        authController: AuthController,
        updateNotifier: DayOfEventUpdateNotifier,
        transitions: GalroTroTransitions,
        rxSchedulerFactory: RxSchedulerFactory2,
    ): MyTicketsPresenter = MyTicketsPresenterImpl(
        myTicketsRepository, buzzfeedController, navigator, networkStatusService, ingestionsController,
        promptController, transferAcceptController, authController, updateNotifier, transitions, rxSchedulerFactory,
    )
}
