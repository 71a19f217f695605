package com.galrotro.android.payment.di;

import com.galrotro.android.payment.PaymentMethodsAnalytics;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory implements Factory<PaymentMethodsAnalytics> {
  private final GalroTroPaymentsModule module;

  public GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory(GalroTroPaymentsModule module) {
    this.module = module;
  }

  @Override
  public PaymentMethodsAnalytics get() {
    return providePaymentMethodsAnalytics$galrotro_payments_release(module);
  }

  public static GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory create(GalroTroPaymentsModule module) {
    return new GalroTroPaymentsModule_ProvidePaymentMethodsAnalytics$galrotro_payments_releaseFactory(module);
  }

  public static PaymentMethodsAnalytics providePaymentMethodsAnalytics$galrotro_payments_release(GalroTroPaymentsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentMethodsAnalytics$galrotro_payments_release());
  }
}
