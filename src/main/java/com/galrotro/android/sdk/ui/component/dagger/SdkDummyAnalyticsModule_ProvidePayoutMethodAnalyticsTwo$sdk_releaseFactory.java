package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.payoutmethods.PayoutMethodUiAnalytics;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("com.galrotro.android.sdk.ui.component.SdkUiScope")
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
public final class SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory implements Factory<PayoutMethodUiAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public PayoutMethodUiAnalytics get() {
    return providePayoutMethodAnalyticsTwo$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvidePayoutMethodAnalyticsTwo$sdk_releaseFactory(module);
  }

  public static PayoutMethodUiAnalytics providePayoutMethodAnalyticsTwo$sdk_release(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayoutMethodAnalyticsTwo$sdk_release());
  }
}
