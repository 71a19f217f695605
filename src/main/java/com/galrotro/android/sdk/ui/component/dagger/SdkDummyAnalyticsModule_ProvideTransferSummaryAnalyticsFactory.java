package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.transfers.summary.TransferSummaryViewModel;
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
public final class SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory implements Factory<TransferSummaryViewModel.TransferSummaryAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferSummaryViewModel.TransferSummaryAnalytics get() {
    return provideTransferSummaryAnalytics(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferSummaryAnalyticsFactory(module);
  }

  public static TransferSummaryViewModel.TransferSummaryAnalytics provideTransferSummaryAnalytics(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferSummaryAnalytics());
  }
}
