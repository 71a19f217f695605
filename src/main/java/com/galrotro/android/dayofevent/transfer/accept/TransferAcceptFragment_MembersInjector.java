/*
 * Fills the injected fields of TransferAcceptFragment from eleven providers. injectMembers reads
 * each provider once per call and assigns the result, in the order the constructor takes them. Ten
 * fields go through public static setters that can be called one at a time, and the logger field
 * is assigned inline. Nothing here checks for null, and the fragment's lateinit fields throw
 * UninitializedPropertyAccessException if read before injection has run.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferAcceptFragment_MembersInjector implements MembersInjector<TransferAcceptFragment> {
  /**
   * The fragment does not declare logger itself; the field comes from its superclass, and
   * injectMembers writes it directly rather than through a setter in this class.
   */
  private final Provider<Logger> loggerProvider;
  private final Provider<ResourcesHelper> resourcesHelperProvider;
  /**
   * Typed AuthLogoutController to match the fragment's field, not the AuthController the presenter
   * module takes.
   */
  private final Provider<AuthLogoutController> authControllerProvider;
  private final Provider<RxBinder> rxBinderProvider;
  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;
  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;
  private final Provider<PaymentCardVault> cardVaultProvider;
  private final Provider<TransferAcceptPaymentMethodsPresenter> paymentMethodsPresenterProvider;
  private final Provider<DayOfEventNavigator> navigatorProvider;
  private final Provider<TransferAcceptAnalytics> analyticsProvider;

  public TransferAcceptFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<AuthLogoutController> authControllerProvider, Provider<RxBinder> rxBinderProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<PaymentCardVault> cardVaultProvider,
      Provider<TransferAcceptPaymentMethodsPresenter> paymentMethodsPresenterProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<TransferAcceptAnalytics> analyticsProvider) {
    this.loggerProvider = loggerProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.authControllerProvider = authControllerProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.cardVaultProvider = cardVaultProvider;
    this.paymentMethodsPresenterProvider = paymentMethodsPresenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(TransferAcceptFragment instance) {
    // The inherited field is the only one assigned inline; every other field goes through a static
    // setter below.
    instance.logger = loggerProvider.get();
    // Each get() runs at injection time, so a provider that builds new objects gives each fragment
    // instance its own.
    injectResourcesHelper(instance, resourcesHelperProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectCoreGalroTroApi(instance, coreGalroTroApiProvider.get());
    injectDayOfEventUpdateNotifier(instance, dayOfEventUpdateNotifierProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectCardVault(instance, cardVaultProvider.get());
    injectPaymentMethodsPresenter(instance, paymentMethodsPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // The analytics methods default to no-ops, so a binding that overrides none of them still
    // satisfies the fragment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each static setter writes one field and nothing else; calling one alone leaves the other
   * fields as they were.
   */
  public static void injectResourcesHelper(TransferAcceptFragment instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectAuthController(TransferAcceptFragment instance, AuthLogoutController authController) {
    instance.authController = authController;
  }

  public static void injectRxBinder(TransferAcceptFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectCoreGalroTroApi(TransferAcceptFragment instance, CoreGalroTroApi coreGalroTroApi) {
    instance.coreGalroTroApi = coreGalroTroApi;
  }

  public static void injectDayOfEventUpdateNotifier(TransferAcceptFragment instance,
      DayOfEventUpdateNotifier dayOfEventUpdateNotifier) {
    instance.dayOfEventUpdateNotifier = dayOfEventUpdateNotifier;
  }

  public static void injectRxSchedulerFactory(TransferAcceptFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectCardVault(TransferAcceptFragment instance, PaymentCardVault cardVault) {
    instance.cardVault = cardVault;
  }

  /**
   * The fragment's loadPaymentMethod subscribes to this presenter when its view is created and on
   * each retry.
   */
  public static void injectPaymentMethodsPresenter(TransferAcceptFragment instance,
      TransferAcceptPaymentMethodsPresenter paymentMethodsPresenter) {
    instance.paymentMethodsPresenter = paymentMethodsPresenter;
  }

  /**
   * The fragment calls back() on this navigator after a successful answer.
   */
  public static void injectNavigator(TransferAcceptFragment instance, DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalytics(TransferAcceptFragment instance, TransferAcceptAnalytics analytics) {
    instance.analytics = analytics;
  }
}
