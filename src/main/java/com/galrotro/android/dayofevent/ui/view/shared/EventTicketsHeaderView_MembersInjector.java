/*
 * Writes a ResourcesHelper into an EventTicketsHeaderView's field through a static setter; the
 * class has a private constructor and no state of its own.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.common.ResourcesHelper;

/**
 * Sets the injected fields of EventTicketsHeaderView.
 */
public final class EventTicketsHeaderView_MembersInjector {
  private EventTicketsHeaderView_MembersInjector() {
  }

  public static void injectResourcesHelper(EventTicketsHeaderView instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

}
