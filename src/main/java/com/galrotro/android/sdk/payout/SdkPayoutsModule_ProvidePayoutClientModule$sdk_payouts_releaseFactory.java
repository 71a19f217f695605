package com.galrotro.android.sdk.payout;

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
public final class SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory implements Factory<PayoutClient> {
  private final SdkPayoutsModule module;

  private final Provider<RxPayoutMethodStore> payoutMethodStoreProvider;

  public SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory(
      SdkPayoutsModule module, Provider<RxPayoutMethodStore> payoutMethodStoreProvider) {
    this.module = module;
    this.payoutMethodStoreProvider = payoutMethodStoreProvider;
  }

  @Override
  public PayoutClient get() {
    return providePayoutClientModule$sdk_payouts_release(module, payoutMethodStoreProvider.get());
  }

  public static SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory create(
      SdkPayoutsModule module, Provider<RxPayoutMethodStore> payoutMethodStoreProvider) {
    return new SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory(module, payoutMethodStoreProvider);
  }

  public static PayoutClient providePayoutClientModule$sdk_payouts_release(
      SdkPayoutsModule instance, RxPayoutMethodStore payoutMethodStore) {
    return Preconditions.checkNotNullFromProvides(instance.providePayoutClientModule$sdk_payouts_release(payoutMethodStore));
  }
}
