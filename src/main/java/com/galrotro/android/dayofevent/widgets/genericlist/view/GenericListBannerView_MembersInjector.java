/*
 * Static setter that writes the image loader into a GenericListBannerView's field directly; the
 * class has no instances.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the generic list banner's injected field.
 */
public final class GenericListBannerView_MembersInjector {
  private GenericListBannerView_MembersInjector() {
  }

  public static void injectImageLoader(GenericListBannerView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
