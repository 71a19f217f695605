/*
 * A static setter that assigns an image loader to a prompt view's imageLoader field. Its private
 * constructor leaves injectImageLoader as the only entry point.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the prompt view's injected field.
 */
public final class MyTicketsBuzzfeedPromptNormalView_MembersInjector {
  private MyTicketsBuzzfeedPromptNormalView_MembersInjector() {
  }

  public static void injectImageLoader(MyTicketsBuzzfeedPromptNormalView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
