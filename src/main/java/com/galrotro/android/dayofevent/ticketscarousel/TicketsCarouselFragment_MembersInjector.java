/*
 * Sets the tickets carousel fragment's presenter, resources helper and analytics by writing its
 * fields directly, so those fields must stay visible to this package.
 */
package com.galrotro.android.dayofevent.ticketscarousel;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;

/**
 * Sets the injected fields of TicketsCarouselFragment.
 */
public final class TicketsCarouselFragment_MembersInjector {
  /**
   * The private constructor keeps callers to the static setters.
   */
  private TicketsCarouselFragment_MembersInjector() {
  }

  public static void injectPresenter(TicketsCarouselFragment instance, TicketsCarouselPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResourcesHelper(TicketsCarouselFragment instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectAnalytics(TicketsCarouselFragment instance, TicketsCarouselAnalytics analytics) {
    instance.analytics = analytics;
  }

}
