/*
 * Static setters, one for each of the four injected fields of GenericListRowItemView, each
 * assigning the value directly; the class has no instances.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

/**
 * Sets the generic list row's injected fields.
 */
public final class GenericListRowItemView_MembersInjector {
  private GenericListRowItemView_MembersInjector() {
  }

  /**
   * A null passed in is stored without a check; reading the lateinit field later throws as if
   * injection had never happened.
   */
  public static void injectImageLoader(GenericListRowItemView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDayOfEventFeatureSwitch(GenericListRowItemView instance, DayOfEventFeatureSwitch dayOfEventFeatureSwitch) {
    instance.dayOfEventFeatureSwitch = dayOfEventFeatureSwitch;
  }

  public static void injectDayOfEventTracking(GenericListRowItemView instance, DayOfEventTracking dayOfEventTracking) {
    instance.dayOfEventTracking = dayOfEventTracking;
  }

  public static void injectRxSchedulerFactory(GenericListRowItemView instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
