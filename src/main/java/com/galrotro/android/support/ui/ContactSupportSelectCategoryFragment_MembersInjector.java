/*
 * Holds one static setter per injected field of the category screen. Each setter writes its
 * argument into the fragment with no check of its own, and none depends on another, so their order
 * doesn't matter. The private constructor keeps the class a holder of these static methods only.
 */
package com.galrotro.android.support.ui;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.support.SupportInfoNavigator;
import com.galrotro.android.support.chat.ChatFeatureDelegate;

/**
 * Sets the fields of ContactSupportSelectCategoryFragment; each assigns the field directly, so
 * none may be private.
 */
public final class ContactSupportSelectCategoryFragment_MembersInjector {
  /**
   * Never instantiated; only the static setters are meant to be used.
   */
  private ContactSupportSelectCategoryFragment_MembersInjector() {
  }

  /**
   * The six setters below follow one pattern, so a new injected field in the fragment needs a
   * matching setter of the same form.
   */
  public static void injectSupportInfoNavigator(ContactSupportSelectCategoryFragment instance,
      SupportInfoNavigator supportInfoNavigator) {
    instance.supportInfoNavigator = supportInfoNavigator;
  }

  public static void injectCrashReporter(ContactSupportSelectCategoryFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectAnalytics(ContactSupportSelectCategoryFragment instance,
      SupportSelectContactMethodAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectChatFeatureDelegate(ContactSupportSelectCategoryFragment instance,
      ChatFeatureDelegate chatFeatureDelegate) {
    instance.chatFeatureDelegate = chatFeatureDelegate;
  }

  public static void injectRxSchedulerFactory(ContactSupportSelectCategoryFragment instance,
      RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectAuthController(ContactSupportSelectCategoryFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }
}
