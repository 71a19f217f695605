package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.transfers.details.TransferDetailsViewModel;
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
public final class SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory implements Factory<TransferDetailsViewModel.TransferDetailsAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferDetailsViewModel.TransferDetailsAnalytics get() {
    return provideTransferDetailsAnalytics(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferDetailsAnalyticsFactory(module);
  }

  public static TransferDetailsViewModel.TransferDetailsAnalytics provideTransferDetailsAnalytics(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferDetailsAnalytics());
  }
}
