/*
 * Gives TicketSaleFragment its dependencies through static setters, one per @Inject field of the
 * fragment, nine in all. Each writes the value straight into the field with no check, so a null
 * passed in is stored as is. They must run before the fragment reads any of these lateinit
 * properties, or that read throws.
 */
package com.galrotro.android.dayofevent.ticketsale;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.contract.navigation.Navigator;

/**
 * Sets the injected fields of TicketSaleFragment.
 */
public final class TicketSaleFragment_MembersInjector {
  /**
   * Private because the class holds only static setters and is never instantiated.
   */
  private TicketSaleFragment_MembersInjector() {
  }

  /**
   * Works because a Kotlin lateinit property exposes its backing field with the setter's
   * visibility, here public.
   */
  public static void injectMarketplaceController(TicketSaleFragment instance, MarketplaceController marketplaceController) {
    instance.marketplaceController = marketplaceController;
  }

  public static void injectRxPaymentMethodsStore(TicketSaleFragment instance, RxPaymentMethodsStore rxPaymentMethodsStore) {
    instance.rxPaymentMethodsStore = rxPaymentMethodsStore;
  }

  public static void injectRxBinder(TicketSaleFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectAnalytics(TicketSaleFragment instance, TicketSaleAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRxSchedulerFactory(TicketSaleFragment instance, RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectNavigator(TicketSaleFragment instance, DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPayoutUpdateNavigator(TicketSaleFragment instance, Navigator payoutUpdateNavigator) {
    instance.payoutUpdateNavigator = payoutUpdateNavigator;
  }

  public static void injectImageLoader(TicketSaleFragment instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCrashReporter(TicketSaleFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

}
