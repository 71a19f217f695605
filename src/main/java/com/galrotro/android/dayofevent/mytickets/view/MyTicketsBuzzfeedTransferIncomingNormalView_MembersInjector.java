/*
 * A static setter that assigns an image loader to an incoming transfer view's imageLoader field.
 * Its private constructor leaves injectImageLoader as the only entry point.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the incoming transfer view's injected field.
 */
public final class MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector {
  private MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector() {
  }

  public static void injectImageLoader(MyTicketsBuzzfeedTransferIncomingNormalView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
