/*
 * Static setters, one per injected field, that write the tickets feed fragment's eight
 * dependencies into its lateinit properties. Each setter assigns one field and nothing else, so
 * their order does not matter. All of them must run before the fragment reads a property, because
 * reading a lateinit property before it is assigned throws UninitializedPropertyAccessException.
 * The presenter is needed first, since onStart binds it and every button and list row calls it.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

/**
 * Sets the tickets feed screen's injected fields.
 */
public final class MyTicketsBuzzfeedFragment_MembersInjector {
  private MyTicketsBuzzfeedFragment_MembersInjector() {
  }

  public static void injectPresenter(MyTicketsBuzzfeedFragment instance, MyTicketsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(MyTicketsBuzzfeedFragment instance, MyTicketsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRxSchedulerFactory(MyTicketsBuzzfeedFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectRouter(MyTicketsBuzzfeedFragment instance, MyTicketsRouter router) {
    instance.router = router;
  }

  public static void injectFeatureDelegate(MyTicketsBuzzfeedFragment instance, MyTicketsFeatureDelegate featureDelegate) {
    instance.featureDelegate = featureDelegate;
  }

  public static void injectNavigator(MyTicketsBuzzfeedFragment instance, DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The fragment's sign-out button calls the controller set here directly, without going through
   * the presenter.
   */
  public static void injectAuthLogoutController(MyTicketsBuzzfeedFragment instance, AuthLogoutController authLogoutController) {
    instance.authLogoutController = authLogoutController;
  }

  public static void injectCrashReporter(MyTicketsBuzzfeedFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
