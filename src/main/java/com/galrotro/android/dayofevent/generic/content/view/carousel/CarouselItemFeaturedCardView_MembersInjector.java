/*
 * Static helper that assigns the image loader to a CarouselItemFeaturedCardView's injected field.
 * The class has no instances.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel;

import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the carousel card view's injected field.
 */
public final class CarouselItemFeaturedCardView_MembersInjector {
  private CarouselItemFeaturedCardView_MembersInjector() {
  }

  public static void injectImageLoader(CarouselItemFeaturedCardView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
