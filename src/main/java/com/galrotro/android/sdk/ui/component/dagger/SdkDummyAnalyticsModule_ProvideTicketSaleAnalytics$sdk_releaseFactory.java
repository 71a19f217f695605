package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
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
public final class SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory implements Factory<TicketSaleAnalytics> {
  private final SdkDummyAnalyticsModule module;

  public SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory(SdkDummyAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public TicketSaleAnalytics get() {
    return provideTicketSaleAnalytics$sdk_release(module);
  }

  public static SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory create(SdkDummyAnalyticsModule module) {
    return new SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_releaseFactory(module);
  }

  public static TicketSaleAnalytics provideTicketSaleAnalytics$sdk_release(SdkDummyAnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTicketSaleAnalytics$sdk_release());
  }
}
