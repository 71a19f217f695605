package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.transfers.manager.TransferManagerViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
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
public final class SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory implements Factory<TransferManagerViewModel.TransferManagerAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferManagerViewModel.TransferManagerAnalytics get() {
    return provideTransferManagerAnalytics(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferManagerAnalyticsFactory(module);
  }

  public static TransferManagerViewModel.TransferManagerAnalytics provideTransferManagerAnalytics(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferManagerAnalytics());
  }
}
