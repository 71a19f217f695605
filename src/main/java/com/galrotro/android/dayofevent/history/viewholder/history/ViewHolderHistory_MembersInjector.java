/*
 * Static setter for ViewHolderHistory's crash reporter field; the private constructor leaves only
 * this method to call.
 */
package com.galrotro.android.dayofevent.history.viewholder.history;

import com.galrotro.android.contract.CrashReporter;

/**
 * Sets the history view holders' shared injected field.
 */
public final class ViewHolderHistory_MembersInjector {
  private ViewHolderHistory_MembersInjector() {
  }

  public static void injectCrashReporter(ViewHolderHistory instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
