/*
 * A static setter assigns the featured event view's crash reporter field; the private constructor
 * keeps the class from being instantiated.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.galrotro.android.contract.CrashReporter;

/**
 * Sets the featured event views' shared injected field.
 */
public final class MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector {
  private MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector() {
  }

  public static void injectCrashReporter(MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
