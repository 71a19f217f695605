package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.transfers.initiation.TransferInitiationViewModel;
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
public final class SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory implements Factory<TransferInitiationViewModel.TransferInitiationAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TransferInitiationViewModel.TransferInitiationAnalytics get() {
    return provideTransferInitiationAnalytics(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTransferInitiationAnalyticsFactory(module);
  }

  public static TransferInitiationViewModel.TransferInitiationAnalytics provideTransferInitiationAnalytics(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferInitiationAnalytics());
  }
}
