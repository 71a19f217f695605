/*
 * Assigns an SgImageLoader to an EventTicketsLargeCardTextView's imageLoader field via a static
 * setter; the class holds no state and cannot be instantiated.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the injected fields of EventTicketsLargeCardTextView.
 */
public final class EventTicketsLargeCardTextView_MembersInjector {
  private EventTicketsLargeCardTextView_MembersInjector() {
  }

  public static void injectImageLoader(EventTicketsLargeCardTextView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

}
