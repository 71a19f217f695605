package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics;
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
public final class SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory implements Factory<TransferAcceptDeclineAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferAcceptDeclineAnalytics get() {
    return provideTransferAcceptDeclineAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_releaseFactory(module);
  }

  public static TransferAcceptDeclineAnalytics provideTransferAcceptDeclineAnalytics$sdk_release(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferAcceptDeclineAnalytics$sdk_release());
  }
}
