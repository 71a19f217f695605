/*
 * Static setters for PhoneVerificationFragment's injected fields, one per field. Each setter
 * assigns its argument directly to the fragment's field, so the fields must stay reachable from
 * this package.
 */
package com.galrotro.android.phoneverification;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.users.AccountRepository;

/**
 * Sets the phone verification screen's injected fields.
 */
public final class PhoneVerificationFragment_MembersInjector {
  /**
   * Never instantiated; only the static methods are used.
   */
  private PhoneVerificationFragment_MembersInjector() {
  }

  /**
   * Each injector here is a plain field write with no null check, and a later call overwrites an
   * earlier value.
   */
  public static void injectAccountRepository(PhoneVerificationFragment instance, AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectAuthController(PhoneVerificationFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  public static void injectLogoutController(PhoneVerificationFragment instance, AuthLogoutController logoutController) {
    instance.logoutController = logoutController;
  }

  public static void injectRxSched(PhoneVerificationFragment instance, RxSchedulerFactory rxSched) {
    instance.rxSched = rxSched;
  }

  public static void injectCrashReporter(PhoneVerificationFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectRxBinder(PhoneVerificationFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }
}
