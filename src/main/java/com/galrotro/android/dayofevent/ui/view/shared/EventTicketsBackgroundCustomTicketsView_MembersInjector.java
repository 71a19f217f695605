/*
 * Writes a crash reporter into an EventTicketsBackgroundCustomTicketsView's field through one
 * static setter; the private constructor keeps the class from being instantiated.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;

/**
 * Sets the injected fields of EventTicketsBackgroundCustomTicketsView.
 */
public final class EventTicketsBackgroundCustomTicketsView_MembersInjector {
  private EventTicketsBackgroundCustomTicketsView_MembersInjector() {
  }

  public static void injectCrashReporter(EventTicketsBackgroundCustomTicketsView instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

}
