package com.galrotro.android.view.paymentcard.util;

/**
 * Small helpers of the payment card view.
 */
public final class Utils {

  private Utils() {
  }

  public static boolean isEmpty(CharSequence text) {
    return text == null || text.length() == 0;
  }
}
