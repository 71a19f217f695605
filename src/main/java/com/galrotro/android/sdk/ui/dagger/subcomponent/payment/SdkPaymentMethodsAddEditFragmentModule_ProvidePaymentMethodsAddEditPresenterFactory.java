package com.galrotro.android.sdk.ui.dagger.subcomponent.payment;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory implements Factory<PaymentMethodsAddEditPresenter> {
  private final SdkPaymentMethodsAddEditFragmentModule module;

  private final Provider<CountryDeterminer> countryDeterminerProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<Logger> loggerProvider;

  public SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory(SdkPaymentMethodsAddEditFragmentModule module, Provider<CountryDeterminer> countryDeterminerProvider, Provider<CoreGalroTroApi> coreGalroTroApiProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider, Provider<AuthController> authControllerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.countryDeterminerProvider = countryDeterminerProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.rxPaymentMethodsStoreProvider = rxPaymentMethodsStoreProvider;
    this.authControllerProvider = authControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PaymentMethodsAddEditPresenter get() {
    return providePaymentMethodsAddEditPresenter(module, countryDeterminerProvider.get(), coreGalroTroApiProvider.get(), rxSchedulerFactoryProvider.get(), rxPaymentMethodsStoreProvider.get(), authControllerProvider.get(), loggerProvider.get());
  }

  public static SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory create(SdkPaymentMethodsAddEditFragmentModule module, Provider<CountryDeterminer> countryDeterminerProvider, Provider<CoreGalroTroApi> coreGalroTroApiProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider, Provider<AuthController> authControllerProvider, Provider<Logger> loggerProvider) {
    return new SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory(module, countryDeterminerProvider, coreGalroTroApiProvider, rxSchedulerFactoryProvider, rxPaymentMethodsStoreProvider, authControllerProvider, loggerProvider);
  }

  public static PaymentMethodsAddEditPresenter providePaymentMethodsAddEditPresenter(SdkPaymentMethodsAddEditFragmentModule instance, CountryDeterminer countryDeterminer, CoreGalroTroApi coreGalroTroApi, RxSchedulerFactory2 rxSchedulerFactory, RxPaymentMethodsStore rxPaymentMethodsStore, AuthController authController, Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsAddEditPresenter(countryDeterminer, coreGalroTroApi, rxSchedulerFactory, rxPaymentMethodsStore, authController, logger));
  }
}
