/*
 * Writes the screenshot fragment's presenter, image loader and resources helper straight into its
 * fields, so those fields must not be private.
 */
package com.galrotro.android.dayofevent.ticketscreenshot;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the ticket screenshot screen's injected fields.
 */
public final class TicketScreenshotFragment_MembersInjector {
  /**
   * The private constructor keeps callers to the static setters.
   */
  private TicketScreenshotFragment_MembersInjector() {
  }

  /**
   * Each setter overwrites whatever the field held before.
   */
  public static void injectPresenter(TicketScreenshotFragment instance, TicketScreenshotPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(TicketScreenshotFragment instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectResourcesHelper(TicketScreenshotFragment instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
