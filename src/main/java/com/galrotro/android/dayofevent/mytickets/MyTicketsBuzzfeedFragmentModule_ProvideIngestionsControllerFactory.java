/*
 * Static entry point that builds the ingestions controller through the module's provide method.
 * checkNotNullFromProvides throws a NullPointerException if that method returns null, so a caller
 * never receives null. The private constructor keeps the class from being instantiated.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;

import dagger.internal.Preconditions;

/**
 * Creates the tickets feed's ingestions controller from its module.
 */
public final class MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory {
  private MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory() {
  }

  public static MyTicketsIngestionsController provideIngestionsController(
      MyTicketsBuzzfeedFragmentModule instance, CoreGalroTroApi api, CrashReporter crashReporter) {
    return Preconditions.checkNotNullFromProvides(instance.provideIngestionsController(api, crashReporter));
  }
}
