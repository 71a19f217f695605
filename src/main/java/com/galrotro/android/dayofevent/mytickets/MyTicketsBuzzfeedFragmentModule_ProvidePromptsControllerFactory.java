/*
 * Calls the module's prompts provider with the analytics and the prompt client and returns the
 * controller it builds. The result first goes through checkNotNullFromProvides, so a null throws a
 * NullPointerException instead of reaching the caller. Because the constructor is private, the
 * class is used only through this static method.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;

import dagger.internal.Preconditions;

/**
 * Creates the tickets feed's prompt controller from its module.
 */
public final class MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory {
  private MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory() {
  }

  public static MyTicketsPromptController providePromptsController(
      MyTicketsBuzzfeedFragmentModule instance, MyTicketsPromptControllerAnalytics analytics,
      DayOfEventCompatPromptClient promptClient) {
    return Preconditions.checkNotNullFromProvides(instance.providePromptsController(analytics, promptClient));
  }
}
