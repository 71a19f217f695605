/*
 * Two static setters write the analytics and navigator straight into
 * ContactSupportSelectMethodFragment's fields, so those fields must stay visible to this package.
 */
package com.galrotro.android.support.ui;

import com.galrotro.android.support.SupportInfoNavigator;

/**
 * Sets the contact method screen's injected fields.
 */
public final class ContactSupportSelectMethodFragment_MembersInjector {
  /**
   * Private, since only the static setters are used.
   */
  private ContactSupportSelectMethodFragment_MembersInjector() {
  }

  public static void injectAnalytics(ContactSupportSelectMethodFragment instance, SupportSelectContactMethodAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSupportInfoNavigator(ContactSupportSelectMethodFragment instance, SupportInfoNavigator supportInfoNavigator) {
    instance.supportInfoNavigator = supportInfoNavigator;
  }
}
