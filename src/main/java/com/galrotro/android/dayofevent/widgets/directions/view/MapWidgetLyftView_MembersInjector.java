/*
 * Static setter that writes the image loader into a MapWidgetLyftView's field directly; the class
 * has no instances.
 */
package com.galrotro.android.dayofevent.widgets.directions.view;

import com.galrotro.android.image.core.SgImageLoader;

/**
 * Sets the injected fields of MapWidgetLyftView.
 */
public final class MapWidgetLyftView_MembersInjector {
  private MapWidgetLyftView_MembersInjector() {
  }

  public static void injectImageLoader(MapWidgetLyftView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

}
