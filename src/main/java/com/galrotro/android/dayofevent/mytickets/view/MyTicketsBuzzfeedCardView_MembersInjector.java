/*
 * Static setters that fill the card view's two injected fields, one field per method, each
 * assigning the given value directly.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the membership card view's injected fields.
 */
public final class MyTicketsBuzzfeedCardView_MembersInjector {
  /**
   * Private, because only the static methods are used.
   */
  private MyTicketsBuzzfeedCardView_MembersInjector() {
  }

  public static void injectResourcesHelper(MyTicketsBuzzfeedCardView instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectImageLoader(MyTicketsBuzzfeedCardView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
