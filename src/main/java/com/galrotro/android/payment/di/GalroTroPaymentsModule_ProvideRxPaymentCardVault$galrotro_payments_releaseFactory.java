package com.galrotro.android.payment.di;

import com.galrotro.android.payment.vault.PaymentCardVault;
import com.galrotro.android.payment.vault.RxPaymentCardVault;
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
public final class GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory implements Factory<RxPaymentCardVault> {
  private final GalroTroPaymentsModule module;

  private final Provider<PaymentCardVault> vaultProvider;

  public GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory(GalroTroPaymentsModule module, Provider<PaymentCardVault> vaultProvider) {
    this.module = module;
    this.vaultProvider = vaultProvider;
  }

  @Override
  public RxPaymentCardVault get() {
    return provideRxPaymentCardVault$galrotro_payments_release(module, vaultProvider.get());
  }

  public static GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory create(GalroTroPaymentsModule module, Provider<PaymentCardVault> vaultProvider) {
    return new GalroTroPaymentsModule_ProvideRxPaymentCardVault$galrotro_payments_releaseFactory(module, vaultProvider);
  }

  public static RxPaymentCardVault provideRxPaymentCardVault$galrotro_payments_release(GalroTroPaymentsModule instance, PaymentCardVault vault) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxPaymentCardVault$galrotro_payments_release(vault));
  }
}
