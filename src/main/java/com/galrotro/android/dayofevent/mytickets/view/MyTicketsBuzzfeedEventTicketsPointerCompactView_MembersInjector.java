/*
 * Assigns an image loader to the compact event view's imageLoader field through one static setter.
 * The private constructor keeps the class from being instantiated.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the compact event view's injected field.
 */
public final class MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector {
  private MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector() {
  }

  public static void injectImageLoader(MyTicketsBuzzfeedEventTicketsPointerCompactView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
