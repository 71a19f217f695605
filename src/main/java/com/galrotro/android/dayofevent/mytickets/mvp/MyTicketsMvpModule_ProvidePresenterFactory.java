/*
 * Static entry point that gets the tickets feed presenter from a module instance. It forwards the
 * eleven dependencies unchanged to the module's provider and checks what comes back.
 */
package com.galrotro.android.dayofevent.mytickets.mvp;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.transitions.GalroTroTransitions;

import dagger.internal.Preconditions;

/**
 * Creates the tickets feed presenter from its module.
 */
public final class MyTicketsMvpModule_ProvidePresenterFactory {
  /**
   * Private, because the class is used only through its static method.
   */
  private MyTicketsMvpModule_ProvidePresenterFactory() {
  }

  /**
   * Dependencies arrive in the same order as the module's provider takes them, and instance is the
   * module to call.
   */
  public static MyTicketsPresenter providePresenter(MyTicketsMvpModule instance,
      MyTicketsRepository myTicketsRepository, MyTicketsBuzzfeedController buzzfeedController,
      DayOfEventNavigator navigator, NetworkStatusService networkStatusService,
      MyTicketsIngestionsController ingestionsController,
      MyTicketsPromptController promptController,
      MyTicketsTransferAcceptController transferAcceptController, AuthController authController,
      DayOfEventUpdateNotifier updateNotifier, GalroTroTransitions transitions,
      RxSchedulerFactory2 rxSchedulerFactory) {
    // checkNotNullFromProvides throws if the provider returns null, so callers never receive a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(myTicketsRepository, buzzfeedController, navigator, networkStatusService, ingestionsController, promptController, transferAcceptController, authController, updateNotifier, transitions, rxSchedulerFactory));
  }
}
