/*
 * Builds the transfer accept controller by passing the five dependencies to the module's provide
 * method in the same order. The result goes through checkNotNullFromProvides, which throws a
 * NullPointerException on null, so a caller never receives null. The class offers only this static
 * method, and its private constructor blocks instantiation.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Preconditions;

/**
 * Creates the tickets feed's transfer accept controller from its module.
 */
public final class MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory {
  private MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory() {
  }

  public static MyTicketsTransferAcceptController provideMyTicketsTransferAcceptController(
      MyTicketsBuzzfeedFragmentModule instance, CoreGalroTroApi api,
      RxSchedulerFactory rxSchedulerFactory, Logger logger,
      TransferAcceptDeclineAnalytics analytics, AuthLogoutController authLogoutController) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTicketsTransferAcceptController(api, rxSchedulerFactory, logger, analytics, authLogoutController));
  }
}
