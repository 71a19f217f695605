/*
 * Five static setters, one for each @Inject field of the payment methods list fragment, and each
 * writes its argument straight into that field. The private constructor means this holder is never
 * instantiated.
 */
package com.galrotro.android.sdk.ui.fragment.payment;

import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;

/**
 * Sets the payment methods list's injected fields.
 */
public final class SdkPaymentMethodsListFragment_MembersInjector {
  private SdkPaymentMethodsListFragment_MembersInjector() {
  }

  /**
   * Writing the lateinit property directly works because Kotlin exposes the backing field of a
   * lateinit property with its setter's visibility.
   */
  public static void injectRxPaymentMethodsStore(SdkPaymentMethodsListFragment instance, RxPaymentMethodsStore rxPaymentMethodsStore) {
    instance.rxPaymentMethodsStore = rxPaymentMethodsStore;
  }

  /**
   * Once set, sdkAuthController is what onViewCreated checks before loading anything.
   */
  public static void injectSdkAuthController(SdkPaymentMethodsListFragment instance, SdkAuthController sdkAuthController) {
    instance.sdkAuthController = sdkAuthController;
  }

  public static void injectRxBinder(SdkPaymentMethodsListFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectRxSchedulerFactory(SdkPaymentMethodsListFragment instance, RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectAnalyticsCallback(SdkPaymentMethodsListFragment instance, PaymentMethodsAnalytics analyticsCallback) {
    instance.analyticsCallback = analyticsCallback;
  }
}
