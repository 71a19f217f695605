/*
 * Static setters that write a presenter and an analytics callback straight into the card form
 * fragment's fields; the private constructor keeps this holder from being instantiated.
 */
package com.galrotro.android.sdk.ui.fragment.payment;

import com.galrotro.android.payment.PaymentMethodsAnalytics;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;

/**
 * Sets the card form's injected fields.
 */
public final class SdkPaymentMethodsAddEditFragment_MembersInjector {
  private SdkPaymentMethodsAddEditFragment_MembersInjector() {
  }

  /**
   * Assigning the field directly requires it to be non-private and reachable from this package.
   */
  public static void injectPresenter(SdkPaymentMethodsAddEditFragment instance, PaymentMethodsAddEditPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsCallback(SdkPaymentMethodsAddEditFragment instance, PaymentMethodsAnalytics analyticsCallback) {
    instance.analyticsCallback = analyticsCallback;
  }
}
