/*
 * Dagger members injector for PayoutMethodFragment. It holds one Provider per dependency, and
 * injectMembers pulls a value from each provider and writes it straight into the fragment's
 * fields. The logger belongs to the base fragment, so it is set through the base fragment
 * injector's static helper, and the other six go through this class's own static helpers, which
 * other code can call as well. The direct field writes work only because the target fields are not
 * private and the classes share a package.
 */
package com.galrotro.android.payoutmethods;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.contract.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutMethodFragment_MembersInjector implements MembersInjector<PayoutMethodFragment> {
  /**
   * Each provider is asked again on every injectMembers call; whether that yields a shared or a
   * new instance depends on how the binding is scoped.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider;

  private final Provider<RxBinder> rxBinderProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<AuthLogoutController> authLogoutControllerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PayoutMethodUiAnalytics> analyticsProvider;

  public PayoutMethodFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider,
      Provider<RxBinder> rxBinderProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider) {
    this.loggerProvider = loggerProvider;
    this.rxPayoutMethodStoreProvider = rxPayoutMethodStoreProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.authControllerProvider = authControllerProvider;
    this.authLogoutControllerProvider = authLogoutControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory equivalent to the constructor; the arguments are passed on positionally, so
   * their order must match the constructor's.
   */
  public static MembersInjector<PayoutMethodFragment> create(Provider<Logger> loggerProvider,
      Provider<RxPayoutMethodStore> rxPayoutMethodStoreProvider,
      Provider<RxBinder> rxBinderProvider, Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PayoutMethodUiAnalytics> analyticsProvider) {
    return new PayoutMethodFragment_MembersInjector(loggerProvider, rxPayoutMethodStoreProvider, rxBinderProvider, authControllerProvider, authLogoutControllerProvider, navigatorProvider, analyticsProvider);
  }

  /**
   * Must run before the fragment uses any of these fields, since a fragment that was never
   * injected keeps them all null.
   */
  @Override
  public void injectMembers(PayoutMethodFragment instance) {
    // The base class's logger is set first, before this fragment's own fields, so superclass
    // members are in place before subclass ones.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectRxPayoutMethodStore(instance, rxPayoutMethodStoreProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectAuthLogoutController(instance, authLogoutControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Public static setters let callers set one dependency at a time, for example from a subclass
   * injector or a test, without Provider wrappers.
   */
  public static void injectRxPayoutMethodStore(PayoutMethodFragment instance,
      RxPayoutMethodStore rxPayoutMethodStore) {
    instance.rxPayoutMethodStore = rxPayoutMethodStore;
  }

  public static void injectRxBinder(PayoutMethodFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectAuthController(PayoutMethodFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }

  public static void injectAuthLogoutController(PayoutMethodFragment instance,
      AuthLogoutController authLogoutController) {
    instance.authLogoutController = authLogoutController;
  }

  public static void injectNavigator(PayoutMethodFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalytics(PayoutMethodFragment instance,
      PayoutMethodUiAnalytics analytics) {
    instance.analytics = analytics;
  }
}
