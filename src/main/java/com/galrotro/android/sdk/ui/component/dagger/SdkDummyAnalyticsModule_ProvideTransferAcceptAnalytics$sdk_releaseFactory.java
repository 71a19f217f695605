package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics;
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
public final class SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory implements Factory<TransferAcceptAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferAcceptAnalytics get() {
    return provideTransferAcceptAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_releaseFactory(module);
  }

  public static TransferAcceptAnalytics provideTransferAcceptAnalytics$sdk_release(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferAcceptAnalytics$sdk_release());
  }
}
