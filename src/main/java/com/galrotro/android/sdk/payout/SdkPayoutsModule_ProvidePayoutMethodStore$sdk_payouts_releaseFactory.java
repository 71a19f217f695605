/*
 * Dagger Factory that obtains an RxPayoutMethodStore by calling the provider method on an
 * SdkPayoutsModule instance. get() resolves the API, network status service, scheduler factory and
 * payment methods store from their providers. It passes them, with the module, to the static
 * helper. The helper calls the module's method and rejects a null result. create builds the
 * factory from providers, and the static helper can also be called directly with values already
 * resolved.
 */
package com.galrotro.android.sdk.payout;

import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory implements Factory<RxPayoutMethodStore> {
  /**
   * Held directly rather than through a Provider, because the store comes from an instance method
   * on this module.
   */
  private final SdkPayoutsModule module;

  private final Provider<SdkApi> apiProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider;

  public SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory(
      SdkPayoutsModule module, Provider<SdkApi> apiProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.paymentMethodsStoreProvider = paymentMethodsStoreProvider;
  }

  @Override
  public RxPayoutMethodStore get() {
    // All four providers are resolved anew and the module method is called again on every get(),
    // so nothing is cached at this level.
    return providePayoutMethodStore$sdk_payouts_release(module, apiProvider.get(), networkStatusServiceProvider.get(), rxSchedulerFactoryProvider.get(), paymentMethodsStoreProvider.get());
  }

  public static SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory create(
      SdkPayoutsModule module, Provider<SdkApi> apiProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider) {
    return new SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory(module, apiProvider, networkStatusServiceProvider, rxSchedulerFactoryProvider, paymentMethodsStoreProvider);
  }

  public static RxPayoutMethodStore providePayoutMethodStore$sdk_payouts_release(
      SdkPayoutsModule instance, SdkApi api, NetworkStatusService networkStatusService,
      RxSchedulerFactory rxSchedulerFactory, RxPaymentMethodsStore paymentMethodsStore) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing store fails here instead of later at its first use.
    return Preconditions.checkNotNullFromProvides(instance.providePayoutMethodStore$sdk_payouts_release(api, networkStatusService, rxSchedulerFactory, paymentMethodsStore));
  }
}
