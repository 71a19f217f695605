/*
 * Static setters that write the transactions fragment's injected fields, one field per method. The
 * private constructor means the class is never created and is used only through these methods.
 */
package com.galrotro.android.dayofevent.history;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.listing.MarketsController;

/**
 * Sets the transactions screen's injected fields.
 */
public final class TransactionsFragment_MembersInjector {
  private TransactionsFragment_MembersInjector() {
  }

  /**
   * Each setter assigns the value exactly as passed, with no null check, and that is the value the
   * fragment later reads.
   */
  public static void injectAuthController(TransactionsFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  public static void injectLogoutController(TransactionsFragment instance, AuthLogoutController logoutController) {
    instance.logoutController = logoutController;
  }

  public static void injectMarketsController(TransactionsFragment instance, MarketsController marketsController) {
    instance.marketsController = marketsController;
  }

  public static void injectRxSchedulerFactory(TransactionsFragment instance, RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectTransactionsController(TransactionsFragment instance, TransactionsController transactionsController) {
    instance.transactionsController = transactionsController;
  }

  /**
   * Router is the nested TransactionsFragment interface that supplies the sign-in intent.
   */
  public static void injectRouter(TransactionsFragment instance, TransactionsFragment.Router router) {
    instance.router = router;
  }

  public static void injectCrashReporter(TransactionsFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
