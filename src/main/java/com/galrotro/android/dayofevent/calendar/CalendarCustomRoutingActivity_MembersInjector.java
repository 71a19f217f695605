/*
 * Static setters, one for each @Inject field of CalendarCustomRoutingActivity, each writing the
 * given value straight into the field. The private constructor keeps the class from being
 * instantiated.
 */
package com.galrotro.android.dayofevent.calendar;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

/**
 * Sets the calendar routing activity's injected fields.
 */
public final class CalendarCustomRoutingActivity_MembersInjector {
  private CalendarCustomRoutingActivity_MembersInjector() {
  }

  /**
   * These must run before the activity reads its fields; onCreate injects and then finishes.
   */
  public static void injectRxSchedulerFactory(CalendarCustomRoutingActivity instance, RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectAuthController(CalendarCustomRoutingActivity instance, AuthController authController) {
    instance.authController = authController;
  }

  public static void injectRouter(CalendarCustomRoutingActivity instance, CalendarRouter router) {
    instance.router = router;
  }
}
