/*
 * Static helper that assigns the image loader to a GenericContentImageView's injected field. The
 * class has no instances.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the generic content image view's injected field.
 */
public final class GenericContentImageView_MembersInjector {
  private GenericContentImageView_MembersInjector() {
  }

  public static void injectImageLoader(GenericContentImageView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
