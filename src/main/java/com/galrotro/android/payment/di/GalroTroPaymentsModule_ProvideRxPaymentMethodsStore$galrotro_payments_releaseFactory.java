package com.galrotro.android.payment.di;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.payment.RxPaymentMethodsStore;
import com.galrotro.android.payment.vault.RxPaymentCardVault;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.network.SdkApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory implements Factory<RxPaymentMethodsStore> {
  private final GalroTroPaymentsModule module;

  private final Provider<SdkApi> sdkApiProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<RxPaymentCardVault> rxPaymentCardVaultProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory(GalroTroPaymentsModule module, Provider<SdkApi> sdkApiProvider, Provider<AuthController> authControllerProvider, Provider<RxPaymentCardVault> rxPaymentCardVaultProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.sdkApiProvider = sdkApiProvider;
    this.authControllerProvider = authControllerProvider;
    this.rxPaymentCardVaultProvider = rxPaymentCardVaultProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public RxPaymentMethodsStore get() {
    return provideRxPaymentMethodsStore$galrotro_payments_release(module, sdkApiProvider.get(), authControllerProvider.get(), rxPaymentCardVaultProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory create(GalroTroPaymentsModule module, Provider<SdkApi> sdkApiProvider, Provider<AuthController> authControllerProvider, Provider<RxPaymentCardVault> rxPaymentCardVaultProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new GalroTroPaymentsModule_ProvideRxPaymentMethodsStore$galrotro_payments_releaseFactory(module, sdkApiProvider, authControllerProvider, rxPaymentCardVaultProvider, rxSchedulerFactoryProvider);
  }

  public static RxPaymentMethodsStore provideRxPaymentMethodsStore$galrotro_payments_release(GalroTroPaymentsModule instance, SdkApi sdkApi, AuthController authController, RxPaymentCardVault rxPaymentCardVault, RxSchedulerFactory2 rxSchedulerFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxPaymentMethodsStore$galrotro_payments_release(sdkApi, authController, rxPaymentCardVault, rxSchedulerFactory));
  }
}
