/*
 * Static setter that writes the image loader into a GenericImageCardView's field directly; the
 * class has no instances.
 */
package com.galrotro.android.dayofevent.widgets.imagecard;

import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the image card's injected field.
 */
public final class GenericImageCardView_MembersInjector {
  private GenericImageCardView_MembersInjector() {
  }

  public static void injectImageLoader(GenericImageCardView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
