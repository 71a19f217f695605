/*
 * Static setters that assign a crash reporter and an image loader to an
 * EventTicketsLargeCardBackgroundView's fields. The class holds no state and cannot be
 * instantiated. Each setter overwrites its field without checking the value.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the injected fields of EventTicketsLargeCardBackgroundView.
 */
public final class EventTicketsLargeCardBackgroundView_MembersInjector {
  private EventTicketsLargeCardBackgroundView_MembersInjector() {
  }

  public static void injectCrashReporter(EventTicketsLargeCardBackgroundView instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectImageLoader(EventTicketsLargeCardBackgroundView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

}
