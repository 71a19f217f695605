/*
 * Supplies TransferAcceptPaymentMethodsPresenter to Dagger by calling the module's provider
 * method. The factory holds the module instance and a provider for each of the five dependencies.
 * get() pulls a value from each provider, in constructor order, and passes them to the static
 * provide method, which returns a new presenter on every call.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory implements Factory<TransferAcceptPaymentMethodsPresenter> {
  /**
   * Kept because the presenter is built by an instance method of the module, not a static one.
   */
  private final TransferAcceptFragmentModule module;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider;

  private final Provider<Logger> loggerProvider;

  public TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory(
      TransferAcceptFragmentModule module, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<AuthController> authControllerProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
    this.authControllerProvider = authControllerProvider;
    this.paymentMethodsStoreProvider = paymentMethodsStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TransferAcceptPaymentMethodsPresenter get() {
    // No caching here: two get() calls give two presenters, each with dependencies drawn fresh
    // from the providers.
    return provideTransferAcceptPaymentMethodsPresenter(module, rxSchedulerFactoryProvider.get(), rxSchedulerFactory2Provider.get(), authControllerProvider.get(), paymentMethodsStoreProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point; same as calling the constructor with the same arguments.
   */
  public static TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory create(
      TransferAcceptFragmentModule module, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<AuthController> authControllerProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider, Provider<Logger> loggerProvider) {
    return new TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory(module, rxSchedulerFactoryProvider, rxSchedulerFactory2Provider, authControllerProvider, paymentMethodsStoreProvider, loggerProvider);
  }

  /**
   * Public and static, so callers that already hold the values can build a presenter without a
   * factory.
   */
  public static TransferAcceptPaymentMethodsPresenter provideTransferAcceptPaymentMethodsPresenter(
      TransferAcceptFragmentModule instance, RxSchedulerFactory rxSchedulerFactory,
      RxSchedulerFactory2 rxSchedulerFactory2, AuthController authController,
      RxPaymentMethodsStore paymentMethodsStore, Logger logger) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransferAcceptPaymentMethodsPresenter(rxSchedulerFactory, rxSchedulerFactory2, authController, paymentMethodsStore, logger));
  }
}
