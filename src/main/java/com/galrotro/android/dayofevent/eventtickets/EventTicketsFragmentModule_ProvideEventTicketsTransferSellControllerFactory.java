/*
 * Builds the transfer-and-sell controller for the fragment's injection by passing all five
 * dependencies straight to the module's provider method. It throws NullPointerException if that
 * method returns null.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import dagger.internal.Preconditions;

/**
 * Calls EventTicketsFragmentModule.provideEventTicketsTransferSellController.
 */
public final class EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory {
  /**
   * Private, so the class is reached only through its static method.
   */
  private EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory() {
  }

  /**
   * The parameters appear in the provider method's order, and the module instance comes first
   * because the provider method is an instance method.
   */
  public static EventTicketsTransferSellControllerImpl provideEventTicketsTransferSellController(EventTicketsFragmentModule instance, CoreGalroTroApi api, RxSchedulerFactory rxSchedulerFactory, Logger logger, AuthLogoutController authLogoutController, TransferCancelAnalytics analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventTicketsTransferSellController(api, rxSchedulerFactory, logger, authLogoutController, analytics));
  }
}
