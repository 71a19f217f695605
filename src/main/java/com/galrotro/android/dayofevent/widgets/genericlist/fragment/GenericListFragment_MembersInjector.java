/*
 * Static setters, one per injected field of GenericListFragment, each writing the value straight
 * into the field; the class has no instances and holds no state.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.fragment;

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.utilities.chrome.CustomTabsController;

/**
 * Sets the generic list screen's injected fields.
 */
public final class GenericListFragment_MembersInjector {
  private GenericListFragment_MembersInjector() {
  }

  /**
   * A null passed in is stored without a check; since the field is lateinit, a later read then
   * throws UninitializedPropertyAccessException as if it had never been set.
   */
  public static void injectCustomTabController(GenericListFragment instance, CustomTabsController customTabController) {
    instance.customTabController = customTabController;
  }

  public static void injectAuthenticatedRedirector(GenericListFragment instance, AuthenticatedRedirector authenticatedRedirector) {
    instance.authenticatedRedirector = authenticatedRedirector;
  }

  public static void injectDayOfEventTracking(GenericListFragment instance, DayOfEventTracking dayOfEventTracking) {
    instance.dayOfEventTracking = dayOfEventTracking;
  }

  public static void injectRxSchedulerFactory(GenericListFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectAnalytics(GenericListFragment instance, GenericContentAnalytics analytics) {
    instance.analytics = analytics;
  }
}
